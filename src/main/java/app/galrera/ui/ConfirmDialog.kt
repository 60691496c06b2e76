/*
 * Shows a two-button confirmation card as a dialog that back presses and outside taps cannot
 * cancel. onCreateView keeps the binding, and onViewCreated gives each button a
 * ConfirmClickListener with its own mode number. onStart dims and sizes the window, and
 * onDestroyView drops the binding.
 */
package app.galrera.ui

import ai.art.image.photo.generator.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ButtonBarBinding

/**
 * Confirmation dialog with two buttons.
 */
class ConfirmDialog : DialogFragment() {

    /** View binding for confirmation buttons. */
    private var binding: ButtonBarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.confirm_card, container, false).also {
            binding = ButtonBarBinding.bind(it)
        }
    }

    /**
     * The binding is cleared before super so nothing keeps the destroyed views; it is only valid
     * between onCreateView and onDestroyView.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Only style the window when a dialog is shown.
        if (dialog == null) return

        // Style dialog window.
        dialog?.apply {

            // Add background dim.
            window?.setDimAmount(0.8f)

            // Make window transparent.
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Wrap dialog content size.
            window?.attributes = window?.attributes?.apply {
                // Wrap content keeps the card at its own size, centred over the 0.8 dim.
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // The assertion holds because onCreateView sets binding before this runs.
        val b = binding!!

        b.second.setOnClickListener(ConfirmClickListener(this, 0))
        b.first.setOnClickListener(ConfirmClickListener(this, 1))
    }
}
