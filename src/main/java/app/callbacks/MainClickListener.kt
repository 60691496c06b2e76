/*
 * Routes clicks on MainActivity controls by action number. Actions open bottom sheets, the
 * settings, premium and generations screens, fill or clear the prompt, or launch the image picker,
 * and any action not listed opens the app's store listing. Most screen changes pass
 * AppUtils.activityOptions, while the generations screen uses a custom slide animation. Only
 * action 2 records in the view model that the premium screen was opened.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.MainActivity
import ai.art.image.photo.generator.views.activities.MyGenerationsActivity
import ai.art.image.photo.generator.views.activities.PremiumActivity
import ai.art.image.photo.generator.views.activities.SettingsActivity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialogs.PromptHistoryFragment
import app.dialogs.StyleDialogFragment
import app.utils.AppUtils

class MainClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                StyleDialogFragment().show(activity.supportFragmentManager, "style sheet")
            }

            1 -> {
                val intent = Intent(activity, SettingsActivity::class.java)
                activity.startActivity(intent, AppUtils.activityOptions(activity))
            }

            2 -> {
                val intent = Intent(activity, PremiumActivity::class.java)
                activity.viewModel.isPremiumScreenOpened = true
                activity.startActivity(intent, AppUtils.activityOptions(activity))
            }

            3 -> {
                val intent = Intent(activity, MyGenerationsActivity::class.java)
                // This screen uses its own slide animation instead of activityOptions.
                val options = ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_in_start_right,
                    R.anim.slide_out_left_in_right
                ).toBundle()
                activity.startActivity(intent, options)
            }

            4 -> {
                // randomOrNull gives null for an empty list, so the built-in prompt is used when
                // samplePrompts is null or empty.
                val prompt = activity.samplePrompts?.randomOrNull()
                    ?: "A colorful and vibrant close-up portrait of an owl with large, piercing\neyes. The owl has a mix of blue, orange, and red feathers, creating \na striking and abstract appearance. The background features abstract \nfloral elements in warm, vibrant colors , adding to the dreamlike and\nsurreal atmosphere"
                activity.binding.promptInput.setText(prompt)
            }

            5 -> {
                val binding = activity.binding
                // When text is null, the safe call skips the clear and nothing happens.
                binding.promptInput.text?.clear()
            }

            6 -> {
                PromptHistoryFragment().show(activity.supportFragmentManager, "history sheet")
            }

            7 -> {
                activity.pickImageLauncher.launch("image/*")
            }

            8 -> {
                val intent = Intent(activity, PremiumActivity::class.java)
                activity.startActivity(intent, AppUtils.activityOptions(activity))
            }

            9 -> {
                val intent = Intent(activity, PremiumActivity::class.java)
                activity.startActivity(intent, AppUtils.activityOptions(activity))
            }

            else -> {
                val packageName = activity.packageName
                val marketUri = "https://play.google.com/store/apps/details?id=$packageName"

                // Binding the intent to one package makes resolveActivity return null when that
                // app is not installed, which selects the unrestricted intent below.
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).apply {
                    setPackage("com.android.vending")
                }

                if (marketIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(marketIntent)
                } else {
                    val webUri = "https://play.google.com/store/apps/details?id=$packageName"
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUri))
                    // Without a package set, the system picks any app that can view the link.
                    activity.startActivity(webIntent)
                }

            }
        }
    }

}
