package app.galrera.ui

import ai.art.image.photo.generator.R
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/**
 * Fullscreen non-dismissible dialog used to block user interaction.
 */
class NonDismissibleDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root must be a LinearLayout, or this cast throws.
        return inflater.inflate(R.layout.progress_card, container, false) as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Whether the dialog is showing (added to its fragment manager). */
    fun isSubmitting(): Boolean = isAdded

    /** DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss) as the callers name it: dismiss(). */
    fun dismiss(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Transparent background and dim.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A lighter dim than the offer and confirm dialogs.
        dialog?.window?.setDimAmount(0.5f)

        // Full screen parameters.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Returning true consumes back, search and call key events; all other keys return false and
     * are passed on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Prevent the dialog from being cancelled.
        isCancelable = false

        // Block back, search and call buttons.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_SEARCH
                    || keyCode == KeyEvent.KEYCODE_CALL
        }
    }
}
