/*
 * Shows a non-cancelable dialog with two buttons. onCreateView inflates the layout, stops with an
 * exception if either button is absent, and keeps both buttons in a ButtonBarBinding.
 * onViewCreated then wires the buttons to DialogClickListener2, so it relies on the binding set
 * earlier. onStart sizes and dims the window, and onDestroyView drops the binding.
 */
package app.galrera.ui

import app.base.BaseDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.ButtonBarBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton

class ChoiceDialog : BaseDialogFragment() {
    var binding: ButtonBarBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with attachToRoot false because the fragment machinery adds the returned root
        // itself.
        val view = inflater.inflate(2131558553, container, false)
        val book  = ViewLookup.findChildViewById(view, 2131361929) as MaterialButton?
        val file = ViewLookup.findChildViewById(view, 2131361949) as MaterialButton?
        if (book  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361929)))
        }
        if (file  == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                2131361949
            )
        ))
        binding = ButtonBarBinding(view as LinearLayout, book , file, 4)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.setDimAmount(0.8f)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = dialog?.window?.attributes
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes is what applies the changed width and height to the
            // window.
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View) {
        setCancelable(false)
        // The binding is set by onCreateView, so this throws if that step did not run or failed.
        val views = binding!!
        views.second.setOnClickListener(DialogClickListener2(this, 0))
        views.first.setOnClickListener(DialogClickListener2(this, 1))
    }
}
