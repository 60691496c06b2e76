package app.galrera.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Buttons of the yes/no dialogs (ConfirmDialog, ConfirmDialogFragment). Action 0 confirms: it posts
 * "ConfirmationDialogRequestKey" (ConfirmDialog) or "PromptDeleteConfirmationDialogRequestKey"
 * (ConfirmDialogFragment) to the dialog's fragment manager, then dismisses. Any other action only
 * dismisses.
 */
class ConfirmClickListener(private val dialog: DialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // ConfirmDialogFragment is the history sheet's prompt delete confirmation.
                val requestKey = if (dialog is ConfirmDialogFragment) {
                    "PromptDeleteConfirmationDialogRequestKey"
                } else {
                    "ConfirmationDialogRequestKey"
                }
                dialog.setFragmentResult(requestKey, bundleOf("dataKey" to true))
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
