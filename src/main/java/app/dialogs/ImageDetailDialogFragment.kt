/*
 * Bottom-sheet dialog for the image detail layout, with a download button, a photo and prompt
 * text. onCreateView checks that all eight expected views exist and wraps three of them in a
 * MultiLayoutBinding. onViewCreated observes imageData on the activity-shared GenerationState
 * through ImageUpdateHandler. The dialog opens expanded via BottomSheetShowListener. When the
 * sheet view exists, dismiss starts an exit animation instead of closing at once.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.artwork2.GenerationState
import app.callbacks.ActionHandler
import app.callbacks.ObserverCallback
import app.handlers.ImageUpdateHandler
import app.ui.binding.MultiLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class ImageDetailDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; BottomSheetShowListener reads it with
     * binding!!, so it must only run while the view exists.
     */
    var binding: MultiLayoutBinding? = null

    /**
     * Resolved on first use by ViewModelSupplier kind 1, which returns the activity's
     * GenerationState; NONE means no locking, so first access must stay on one thread.
     */
    val viewModel: Any? by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier(
            this,
            ActionHandler(this, 5),
            1
        )
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_image_detail, viewGroup, false)
        // Views that have no field in the binding are still looked up, so a layout missing any of
        // them fails here with the resource name rather than later.
        ViewBindings.findChildViewById<ImageView>(root, R.id.headerImage)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.headerImage)
            )
        val button = ViewBindings.findChildViewById<MaterialButton>(root, R.id.downloadButton)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.downloadButton)
            )
        val photo = ViewBindings.findChildViewById<ImageView>(root, R.id.pthoto)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.pthoto)
            )
        ViewBindings.findChildViewById<MaterialCardView>(root, R.id.photoCard)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.photoCard)
            )
        val promptText = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.promptText)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.promptText)
            )
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.promptContainer)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.promptContainer)
            )
        ViewBindings.findChildViewById<MaterialTextView>(root, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.titleText)
            )
        ViewBindings.findChildViewById<MaterialTextView>(root, R.id.subtitleText)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.subtitleText)
            )
        // first, second and third hold the download button, photo and prompt text; the root must
        // be a LinearLayout or the cast throws, and BottomSheetShowListener reads its height.
        binding = MultiLayoutBinding(
            first = button,
            second = photo,
            third = promptText,
            root = root as LinearLayout,
            switchingId = 3,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.8f)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (viewModel as GenerationState).imageData.observe(this, ObserverCallback(ImageUpdateHandler(this, 10), 1))
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this, this@ImageDetailDialogFragment))
        }
    }

    override fun dismiss() {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Without a sheet view there is nothing to animate, so the dialog closes at once.
        if (bottomSheet != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom)
            animation.setAnimationListener(AnimationDispatcher(this, 1))
            bottomSheet.startAnimation(animation)
        } else {
            super.dismiss()
        }
    }

    // Called once the exit animation has finished.
    fun dismissWithoutAnimation() {
        // Calls the superclass dismiss directly, bypassing the animated override above; calling
        // dismiss here would start the exit animation again.
        super.dismiss()
    }
}
