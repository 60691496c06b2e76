/*
 * Handles taps on settings rows: each instance is bound to one optionIndex, and onClick dispatches
 * on it to mail, rating, share, web page, network-status, session reset and language actions.
 * Every action that hands an implicit intent to another app first checks resolveActivity and shows
 * a toast when nothing can take it, because startActivity would otherwise throw
 * ActivityNotFoundException.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.LanguageActivity
import ai.art.image.photo.generator.views.activities.SettingsActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.galrera.ui.RatingDialog
import app.bridge.WrapperAdapter
import app.cache.ComponentInstance
import app.utils.AppUtils

internal class SettingsClickListener(private val settingsActivity: SettingsActivity, private val optionIndex: Int) :
    View.OnClickListener {
    override fun onClick(clickedView: View?) {
        // The when is a Unit expression, so returning it ends onClick after one branch runs; 8,
        // negative values and any index above 8 fall into the else branch.
        return when (optionIndex) {
            0 -> {
                val gmailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // A mailto: data URI on ACTION_SENDTO limits the handlers to email apps, while
                    // the recipient and subject travel as extras.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Support/Report-Galrera AI Art Generator")
                }
                if (gmailIntent.resolveActivity(settingsActivity.packageManager) != null) {
                    settingsActivity.startActivity(gmailIntent)
                } else AppUtils.showToast(settingsActivity, "No app found to handle this action")

            }

            1 -> RatingDialog().show(settingsActivity.supportFragmentManager, "")

            2 -> {
                // The share text points at this app's store page, built from packageName at
                // runtime rather than hard-coded.
                val url =
                    "https://play.google.com/store/apps/details?id=" + settingsActivity.packageName
                val sendIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "Check out this amazing AI art Generator app!")
                        putExtra(Intent.EXTRA_TEXT, "Hey, check out this app: $url")
                    }
                if (sendIntent.resolveActivity(settingsActivity.packageManager) != null) {
                    // Wrapping the intent in a chooser makes the system show the app picker on
                    // each share instead of using a remembered default.
                    settingsActivity.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "Share via"
                        )
                    )
                } else AppUtils.showToast(settingsActivity, "No app found to handle this action")

            }

            3 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(settingsActivity.getString(R.string.terms_of_use))
                )
                if (browserIntent.resolveActivity(settingsActivity.packageManager) != null) {
                    settingsActivity.startActivity(browserIntent)
                } else AppUtils.showToast(settingsActivity, "No app found to handle this action")


            }

            // apiService is read through its value property on each click, so the check reflects
            // the current state; online shows a message through ComponentInstance, offline shows a
            // toast.
            4 -> if ((settingsActivity.apiService.value).isOnline()) {
                ComponentInstance.getInstance().withMessage(
                    settingsActivity.getString(R.string.networkConnected)
                ).show(WrapperAdapter(settingsActivity))
            } else {
                val message = settingsActivity.getString(R.string.noNet_Red)
                AppUtils.showToast(settingsActivity, message)

            }

            5 -> {
                // Clearing comes before launchMainScreen, so anything the launch reads from
                // sessionManager already sees the cleared state.
                settingsActivity.sessionManager.clear()
                AppUtils.launchMainScreen(settingsActivity)
            }

            6 -> settingsActivity.startActivity(
                Intent(
                    settingsActivity,
                    LanguageActivity::class.java
                )
            )

            7 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(settingsActivity.getString(R.string.privacy_policy))
                )
                if (browserIntent.resolveActivity(settingsActivity.packageManager) != null) {
                    settingsActivity.startActivity(browserIntent)
                } else AppUtils.showToast(settingsActivity, "No app found to handle this action")

            }

            else -> {
                // Used for index 8 and any other unmatched value: the same mail intent as index 0,
                // but with a help subject.
                val gmailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Help-Galrera AI Art Generator")
                }
                if (gmailIntent.resolveActivity(settingsActivity.packageManager) != null) {
                    settingsActivity.startActivity(gmailIntent)
                } else AppUtils.showToast(settingsActivity, "No app found to handle this action")

            }


        }
    }
}
