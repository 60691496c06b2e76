/*
 * Handles the artwork result screen's button clicks, with the kind given at construction choosing
 * the action: save, share, regenerate sheet, premium screen, leave the screen, or issue report. On
 * API levels above P, saving goes straight to the activity. On older levels it first needs write
 * storage permission: it either requests it through the activity's launcher or, once a stored
 * count reaches three, shows a snackbar that leads to settings. Kinds 3 and 5 behave the same, and
 * any kind outside 0 to 5 opens the issue report.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import ai.art.image.photo.generator.views.activities.IssueReportActivity
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.Manifest
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.actions.ActivityClickListener
import app.dialogs.PreferencesFragment
import app.prefs.AppPrefs
import app.galrera.ui.ChoiceDialog
import app.utils.AppUtils
import com.google.android.material.snackbar.Snackbar

class ArtworkResultClickListener(val activity: ArtworkResultActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Above P (API 28) the save runs with no storage permission check here; at P and
                // below, the write permission must be granted first.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) activity.saveArtwork()
                else{
                    Log.d("artworkresultactivity...", "setButtonClicks: Oreo")
                    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    val handler = activity.permissionLauncher
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.saveArtwork()
                    } else {
                        val sharedPreferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        // The count is read from MyPrefs, keyed by the permission string itself,
                        // and defaults to 1 when nothing is stored; this listener only reads it.
                        val permissionCount = sharedPreferences.getInt(permission, 1)
                        // At three or more the system prompt is skipped and the user is pointed to
                        // settings instead. For example, a stored 2 still launches the request,
                        // while a stored 3 shows the snackbar.
                        if (permissionCount >= 3) {
                            val snackbar = Snackbar.make(
                                activity.findViewById<View>(android.R.id.content)!!,
                                "Storage permission is required to save artwork",
                                Snackbar.LENGTH_LONG
                            )
                            snackbar.setActionTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.vibrant_green
                                )
                            )
                            // The Settings action is handled by an ActivityClickListener built
                            // with kind 4.
                            snackbar.setAction("Settings", ActivityClickListener(activity, 4))
                            snackbar.show()
                        } else handler.launch(permission)
                    }
                }
            }
            1 ->{
                val isSubscribed = AppPrefs.sharedPreferences.getBoolean("isSubscribed", false)
                // the share path is always taken, whatever the stored flag says
                if (isSubscribed || true) {
                    // Shares the saved image file found at the view model's imagePath, using the
                    // activity as context.
                    activity.viewModel.shareImageFile(
                        activity,
                        activity.viewModel.imagePath
                    )
                } else {
                    activity.viewModel.saveCardViewAsImage(
                        activity,
                        activity.binding.cardView,
                        true, ArtworkResultCallback(
                            activity, 3
                        )
                    )
                }
            }
            2 -> {
                // Shows the regenerate sheet as a PreferencesFragment on the activity's fragment
                // manager, under the tag "regenerate sheet".
                PreferencesFragment().show(activity.supportFragmentManager, "regenerate sheet")
            }
            3 -> {
                // premiumOpened is set before startActivity, so it is already true by the time the
                // premium screen takes over.
                activity.viewModel.premiumOpened =
                    true
                activity.startActivity(
                    Intent(
                        activity,
                        PremiumActivity::class.java
                    ), AppUtils.activityOptions(
                        activity
                    )
                )
            }
            4 -> {
                // When the view model allows exit, the screen finishes and plays the shared finish
                // transition; otherwise a ChoiceDialog is shown and the screen stays open.
                if (activity.viewModel.canExit) {
                    activity.finish()
                    AppUtils.applyFinishTransition(activity)
                } else ChoiceDialog().show(activity.supportFragmentManager, "")
            }
            5 -> {
                activity.viewModel.premiumOpened =
                    true
                activity.startActivity(
                    Intent(
                        activity,
                        PremiumActivity::class.java
                    ), AppUtils.activityOptions(
                        activity
                    )
                )
            }
            else -> {
                val i = Intent(
                    activity,
                    IssueReportActivity::class.java
                )
                // The issue report screen receives the image path and the prompt as the extras
                // imgPath and prompt. It opens with a slide in from the right.
                i.putExtra("imgPath", activity.viewModel.imagePath)
                i.putExtra("prompt", activity.viewModel.prompt)
                val bundle = ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                ).toBundle()
                activity.startActivity(i, bundle)
            }
        }

    }
}
