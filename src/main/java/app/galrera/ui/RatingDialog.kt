/*
 * Shows a rating dialog with five options in a horizontal list and animates the preselected one.
 * onCreateView checks that five views exist and stores some of them in a MultiLayoutBinding.
 * onViewCreated fills a PickListAdapter, tries to pulse the item at selectedIndex, and launches
 * delayRefresh on the view lifecycle scope to try again later. pulseSelectedItem enlarges that row
 * and calls crossfade, which runs paired 100 ms alpha animations whose fade-ins are handed to
 * listeners on the fade-outs.
 */
package app.galrera.ui

import app.base.BaseDialogFragment
import app.rating.RatingItemListener
import app.listeners.CrossfadeListener
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BindingInflater
import app.ui.binding.MultiLayoutBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import adapters.PickListAdapter
import app.model.RatingOption
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RatingDialog : BaseDialogFragment() {
    var binding: MultiLayoutBinding? = null
    var adapter : PickListAdapter? = null
    /**
     * Starts at 4, the last of the five options submitted in onViewCreated.
     */
    var selectedIndex = 4
    var defaultRating = 4

    /** The item the pending delayed refresh will pulse; a star tap sets it to -1. */
    var hoveredIndex = defaultRating

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131558539, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = 2131361915
        val emoji  = ViewLookup.findChildViewById(view, 2131361915) as ImageView?
        if (emoji  != null) {
            // Each step advances missingId before its lookup, so the exception names the first
            // view not found. For example, if the button lookup returns null, missingId is already
            // 2131361934.
            missingId = 2131361934
            val button = ViewLookup.findChildViewById(view, 2131361934) as MaterialButton?
            if (button != null) {
                missingId = 2131362001
                val question  = ViewLookup.findChildViewById(view, 2131362001) as MaterialTextView?
                if (question  != null) {
                    missingId = 2131362285
                    val recyclerView  = ViewLookup.findChildViewById(view, 2131362285) as RecyclerView?
                    if (recyclerView  != null) {
                        missingId = 2131362422
                        val label  = ViewLookup.findChildViewById(view, 2131362422) as MaterialTextView?
                        if (label  != null) {
                            // The label view must exist but is not passed to the binding.
                            binding = MultiLayoutBinding((view as ConstraintLayout), emoji , button, recyclerView , 4)
                            return view
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Reapplied on every start, so back presses and outside taps do not close this dialog.
            setCancelable(false)
            dialog?.window?.setDimAmount(0.8f)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = dialog?.window?.attributes
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View) {
        val views = binding!!
        // Created before the RecyclerView receives it, so the apply block below assigns a non-null
        // adapter.
        adapter = PickListAdapter(BindingInflater(7), RatingItemListener(this, 5))
        (views.third as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = this@RatingDialog.adapter
        }
        adapter?.submit(
            listOf(
                RatingOption(2131231166, "Worst"),
                RatingOption(2131231061, "Poor"),
                RatingOption(2131230853, "Average"),
                RatingOption(2131230922, "Good"),
                RatingOption(2131231141, "Super"),
            )
        )
        pulseSelectedItem()
        // Retried once the list has had time to lay out its rows.
        viewLifecycleOwner.lifecycleScope.launch { delayRefresh(selectedIndex) }
        (binding!!.second as ImageView).setOnClickListener(FeedbackClickListener(this, 0))
        (binding!!.first as MaterialButton).setOnClickListener(FeedbackClickListener(this, 1))
    }

    fun crossfade(iconView: ImageView, shimmerLayout: MaterialButton, iconResId: Int, shimmerColor: Int, textColor: Int) {
        // All four animators last 100 ms. Only the two fade-outs are started here, and they start
        // at the same moment.
        val fadeOutIcon = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0f).apply { duration = 100 }
        val fadeInShimmer = ObjectAnimator.ofFloat(shimmerLayout, "alpha", 0f, 1f).apply { duration = 100 }
        val fadeInIcon = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f).apply { duration = 100 }
        val fadeOutShimmer = ObjectAnimator.ofFloat(shimmerLayout, "alpha", 1f, 0f).apply { duration = 100 }
        // The icon's fade-out listener receives the button's fade-in, and the button's fade-out
        // listener receives the icon's fade-in. The second half of each fade therefore depends on
        // those listeners.
        fadeOutIcon.addListener(AnimationEndListener(iconView, iconResId, fadeInShimmer))
        fadeOutShimmer.addListener(CrossfadeListener(this, shimmerColor, shimmerLayout, textColor, fadeInIcon))
        fadeOutIcon.start()
        fadeOutShimmer.start()
    }

    fun pulseSelectedItem() {
        (binding!!.third as RecyclerView).getChildAt(selectedIndex)?.run {
            // Scales the row up to 130% over 200 ms.
            animate()?.scaleX(1.3f)?.scaleY(1.3f)?.setDuration(200)?.start()
            // Both inner views are looked up in the row with !!, so a row layout without them
            // throws.
            crossfade(findViewById<ImageView>(2131362097)!!, findViewById<MaterialButton>(2131362282)!!, 2131231076, 2131099681, 2131100451)
        }
    }
}
