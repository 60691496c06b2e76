/*
 * Bottom sheet for the prompt dialog. createView inflates the layout and builds a
 * ButtonBarBinding, onViewCreated attaches GenerationRequestClickListener to its two buttons, and
 * onDestroyView drops the binding, so the binding exists only between those calls. Closing goes
 * through dismiss, which animates the sheet out when its root view is found;
 * dismissWithoutAnimation closes it directly.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ButtonBarBinding
import com.google.android.material.button.MaterialButton
import sheet.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class PromptDialogFragment : BaseFragment() {

    private var binding: ButtonBarBinding? = null
    
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.dialog_prompt, container, false)
        // btnClose is only checked for presence here. A layout missing any of the three views
        // throws in createView.
        ViewBindings.findChildViewById<ImageView>(root, R.id.btnClose)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnClose))
        val btnInspirations = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnClear)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnClear))
        val btnSave = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnSave)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnSave))
        binding = ButtonBarBinding(root as LinearLayout, btnInspirations, btnSave, 1)
        return root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment keeps no view references once its
        // view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // 0.8 dims the screen behind the sheet to 80%. The safe calls skip this while no dialog or
        // window exists.
        currentDialog?.window?.setDimAmount(0.8f)
    }

    override fun onViewCreated(view: View) {
        binding!!.apply {
            second.setOnClickListener(GenerationRequestClickListener(this@PromptDialogFragment, 0))
            first.setOnClickListener(GenerationRequestClickListener(this@PromptDialogFragment, 1))
        }
    }

    override fun onCreateDialog(): Dialog {
        return BottomSheetDialog(requireContext(), themeResId).apply {
            setOnShowListener(AnimatingDialogShowListener(this, 1))
        }
    }

    // Plays the exit animation on the sheet first when its view is present.
    override fun dismiss() {
        val dialogRoot = currentDialog?.findViewById<View>(R.id.dialogRoot)
        if (dialogRoot != null) {
            val exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sheet_exit)
            exitAnim.setAnimationListener(AnimationDispatcher(this, 2))
            dialogRoot.startAnimation(exitAnim)
            // Returning here skips super.dismiss, so this call does not close the sheet itself.
            return
        }
        super.dismiss()
    }

    /**
     * Lets callers reach BaseFragment's dismiss past the animated override, which Kotlin allows
     * only from inside the class.
     */
    fun dismissWithoutAnimation() {
        super.dismiss()
    }
}
