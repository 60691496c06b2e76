/*
 * Shows a non-cancelable confirmation dialog with two buttons, sized to wrap its content over an
 * 80% dim. onCreateView inflates the layout, looks up the yes and no buttons and stores them in a
 * ButtonBarBinding. onViewCreated then reads that binding with !!, so it relies on onCreateView
 * having run, and attaches a ConfirmClickListener of kind 0 and of kind 1 to the binding's two
 * buttons. onDestroy drops the binding.
 */
package app.galrera.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import ai.art.image.photo.generator.R
import app.ui.binding.ButtonBarBinding
import com.google.android.material.button.MaterialButton

class ConfirmDialogFragment : DialogFragment() {

    var binding: ButtonBarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.activity_premium_pro_design_five, container, false)

        val rid = R.id.btn_yes
        // findChildViewById returns null when the id is absent, so a layout without either button
        // fails creation with a NullPointerException naming the missing resource.
        val mb1: MaterialButton = ViewBindings.findChildViewById(v, rid) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid)
            val missingId = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val rid1 = R.id.btn_no
        val mb2: MaterialButton = ViewBindings.findChildViewById(v, rid1) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid1)
            val missingId1 = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId1))
        }

        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException.
        binding = ButtonBarBinding(v as LinearLayout, mb2, mb1, 0)

        return v
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setDimAmount(0.8f)
            // The transparent window background removes the default dialog backdrop behind the
            // layout.
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.let { window ->
                window.attributes = window.attributes.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Back press and touches outside the dialog do not dismiss it.
        isCancelable = false

        val dialogConfirmationBinding = binding!!
        dialogConfirmationBinding.second.setOnClickListener(ConfirmClickListener(this, 0))
        dialogConfirmationBinding.first.setOnClickListener(ConfirmClickListener(this, 1))
    }
}
