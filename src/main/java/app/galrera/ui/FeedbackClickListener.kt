/*
 * Handles the two buttons of RatingDialog: mode 0 only dismisses it, and any other mode acts on
 * the chosen star index before dismissing. An index above 2, which the report counts as 4 stars or
 * more, opens the app's store page. Lower ratings open a prefilled support email that carries
 * device and rating details.
 */
package app.galrera.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.utils.AppUtils
import java.util.Locale

/**
 * Click listener for the close and submit buttons of [RatingDialog].
 */
class FeedbackClickListener(
    private val dialog: RatingDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                if (dialog.selectedIndex > 2) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${dialog.requireContext().packageName}")
                    ).apply {
                        setPackage("com.android.vending")
                        // The store app package is tried first. When nothing handles it, the same
                        // https link is opened without a package.
                        if (resolveActivity(dialog.requireContext().packageManager) != null) {
                            dialog.startActivity(this, null)
                        } else {
                            dialog.requireContext().startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=${dialog.requireContext().packageName}")
                                )
                            )
                        }
                    }
                } else {
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                        putExtra(Intent.EXTRA_SUBJECT, "Galrera AI Art Generator")
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                        // The manufacturer is added only when the model does not already start
                        // with it, ignoring case, so manufacturer X with model X 5 reports X 5.
                        val device = if (!model.lowercase(Locale.ROOT)
                                .startsWith(manufacturer.lowercase(Locale.ROOT))
                        ) {
                            "$manufacturer $model"
                        } else {
                            model
                        }
                        var report = "Device: $device"
                        report += "\nOS version: ${Build.VERSION.SDK_INT}"
                        // The index is zero-based, so a selectedIndex of 1 reports 2 star.
                        report += "\nRating: ${dialog.selectedIndex + 1} star\n"
                        putExtra(Intent.EXTRA_TEXT, report)
                    }
                    // Without a mail app the draft cannot open, so a toast says so instead.
                    if (emailIntent.resolveActivity(dialog.requireContext().packageManager) != null) {
                        dialog.requireContext().startActivity(emailIntent)
                    } else AppUtils.showToast(dialog.requireContext(), "No app found to handle this action")
                }

                // This runs after either branch, so the dialog closes even when only the toast was
                // shown.
                dialog.dismiss()
            }
        }
    }
}
