/*
 * Full-screen bottom sheet that lists saved prompt history. A row's prompt can be copied back, or
 * the row deleted after confirmation, and the sheet closes with a slide-out. onViewCreated builds
 * the adapter and RecyclerView, starts loading history on the IO dispatcher through HistoryLoader,
 * and registers for the confirmation answer. The view model is the activity's GenerationState;
 * HistoryListUpdater reads binding and adapter when a list arrives.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.entities.History
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.HistoryAdapter
import app.callbacks.ActionHandler
import app.dispatch.DispatchRunnable
import app.galrera.ui.ConfirmDialogFragment
import app.listeners.ClickListener
import app.listeners.ResultListener
import app.ui.binding.MultiLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptHistoryFragment : BottomSheetDialogFragment() {

    var binding: MultiLayoutBinding? = null
    /**
     * Null until onViewCreated; HistoryListUpdater skips submitList while it is null.
     */
    var adapter: HistoryAdapter? = null
    /**
     * The row awaiting confirmation; deleteHistory sets it, and a second delete request before an
     * answer replaces it.
     */
    var selectedHistory: History? = null

    /**
     * Lazy with no locking; ViewModelSupplier kind 0 casts this fragment and resolves
     * GenerationState from the activity's store.
     */
    val viewModel: Any? by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier(
            this,
            ActionHandler(this, 4),
            0
        )
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_prompt_history, viewGroup, false)
        // first is the close button, second the empty-message container and third the
        // RecyclerView; HistoryListUpdater casts second and third to exactly these types.
        binding = MultiLayoutBinding(
            first = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnClose)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.btnClose)
                ),
            second = ViewBindings.findChildViewById<LinearLayout>(root, R.id.emptyMessageContainer)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.emptyMessageContainer)
                ),
            third = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvHistory)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.rvHistory)
                ),
            root = root as LinearLayout,
            switchingId = 1,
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
        // Makes the dialog window match the parent in width and height; the attributes must be
        // written back to take effect.
        dialog?.window?.let { window ->
            val attrs = window.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attrs
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The runnable is posted so it runs once the view is attached, on the UI thread.
        view.post(DispatchRunnable(20, view, this))
        // Each row gets two actions bound by name to deleteHistory and copyPrompt; renaming those
        // methods means updating the names and signature strings here.
        adapter = HistoryAdapter(
            HistoryRowAction(
                1, this, PromptHistoryFragment::class.java, "deleteHistory",
                "deleteHistory(Lai/art/image/photo/generator/database/entities/History;)V", 0, 1
            ),
            HistoryRowAction(
                1, this, PromptHistoryFragment::class.java, "copyPrompt",
                "copyPrompt(Lai/art/image/photo/generator/database/entities/History;)V", 0, 2
            )
        )
        val b = binding!!
        (b.first as MaterialButton).setOnClickListener(
            ClickListener(this, 7)
        )
        val rv = b.third as RecyclerView
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.clipToPadding = false

        // Collection runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when only its view is.
        lifecycleScope.launch(Dispatchers.IO) {
            HistoryLoader(this@PromptHistoryFragment).load()
        }

        // The confirmation answer arrives under this key and goes to ResultListener tag 19; the
        // registration is tied to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("PromptDeleteConfirmationDialogRequestKey", this, ResultListener(this, 19))
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(AnimatingDialogShowListener(this, 0))
        }
    }

    override fun dismiss() {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // With a sheet view, dismiss only starts the exit_to_bottom animation with
        // AnimationDispatcher tag 0 and does not close the dialog itself.
        if (bottomSheet != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom)
            animation.setAnimationListener(AnimationDispatcher(this, 0))
            bottomSheet.startAnimation(animation)
        } else {
            super.dismiss()
        }
    }

    // Called once the exit animation has finished.
    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    /** The sheet's resources; the sheet-height runnable (DispatchRunnable tag 20) reads them. */
    fun o(): Resources = resources

    /**
     * Asks to confirm the deletion of history; the answer comes back under
     * "PromptDeleteConfirmationDialogRequestKey" to ResultListener(this, 19).
     */
    fun deleteHistory(history: History) {
        selectedHistory = history
        ConfirmDialogFragment().show(parentFragmentManager, "prompt delete confirmation")
    }

    /** Hands the prompt of history to the main screen ("PromptHistoryRequestKey") and closes. */
    fun copyPrompt(history: History) {
        // The result goes to the parent fragment manager, where the listener for
        // PromptHistoryRequestKey must be registered; dismiss then runs the animated close.
        parentFragmentManager.setFragmentResult("PromptHistoryRequestKey", bundleOf("dataKey" to history.prompt))
        dismiss()
    }
}
