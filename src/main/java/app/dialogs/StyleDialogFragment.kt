/*
 * Shows a bottom sheet where the user picks one image style from a fixed grid, reading and setting
 * the choice in a shared GenerationState that is fetched lazily through ViewModelSupplier.
 * onCreateView must run first, because it inflates the layout and stores the binding that
 * onViewCreated then reads with binding!!. onViewCreated builds the 24 options, marks the one at
 * selectedStyle and submits them to a PickListAdapter laid out as a four-column grid, with row
 * taps handled by PickListRowTap. Closing goes through an overridden dismiss that slides the sheet
 * down before the dialog is actually closed.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import adapters.PickListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.artwork2.GenerationState
import app.ui.binding.VariantBinding
import app.callbacks.ActionHandler
import app.callbacks.BindingInflater
import app.dispatch.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import models.OptionItem

class StyleDialogFragment : BottomSheetDialogFragment() {

    /**
     * Built on first read only, with no locking (LazyThreadSafetyMode.NONE), so it must be read
     * from the main thread; the cast throws ClassCastException if the supplier returns anything
     * other than a GenerationState.
     */
    val generationState: GenerationState by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelSupplier( this, ActionHandler(this, 8), 4).invoke() as GenerationState
    }
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VariantBinding? = null
    /**
     * Assigned in onViewCreated; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var styleadapter: PickListAdapter

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = layoutInflater.inflate(R.layout.style_dialog, viewGroup, false)
        // Binds the layout by hand: a LinearLayout root holding the style grid
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        // Assumes the root of style_dialog is a LinearLayout; any other root type throws
        // ClassCastException here.
        val layout = view as LinearLayout
        binding = VariantBinding(3, recyclerView, layout)
        return layout
    }

    override fun onDestroyView() {
        // Cleared together with the view so the binding does not hold views after they are gone;
        // onViewCreated's binding!! relies on onCreateView having run first.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog's window exists by then; the safe calls skip this when
        // the fragment has no dialog.
        dialog?.window?.setDimAmount(0.8f)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting delays the runnable until after onViewCreated returns and the view is queued on
        // the UI thread, rather than running it during setup.
        view.post(DispatchRunnable(21, view, this))
        val currentBinding = binding!!

        // A new adapter is made each time the view is created, so a recreated view never keeps the
        // previous list.
        styleadapter = PickListAdapter(BindingInflater(6), PickListRowTap(this, 4))

        val recyclerView = currentBinding.view as RecyclerView
        // Four columns, so the 24 styles fill six rows.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = styleadapter

        // Position in this list is what selectedStyle means, so reordering or inserting entries
        // changes which style a stored index selects.
        val originalList: List<OptionItem> = listOf(
            OptionItem(
                "No style",
                R.drawable.no_style,
                false
            ),
            OptionItem(
                "Hyper Realistic",
                R.drawable.hyper_realistic,
                false
            ),
            OptionItem(
                "Photo",
                R.drawable.photo,
                false
            ),
            OptionItem(
                "Past Life",
                R.drawable.past_life,
                false
            ),
            OptionItem(
                "Tattoo",
                R.drawable.tattoo,
                false
            ),
            OptionItem(
                "Logo",
                R.drawable.logo,
                false
            ),
            OptionItem(
                "Oil Painting",
                R.drawable.oil_painting,
                false
            ),
            OptionItem(
                "Toon",
                R.drawable.toon,
                false
            ),
            OptionItem(
                "Pen & ink",
                R.drawable.pen_and_ink,
                false
            ),
            OptionItem(
                "Colored Tattoo",
                R.drawable.colored_tattoo,
                false
            ),
            OptionItem(
                "Signature",
                R.drawable.signature2,
                false
            ),
            OptionItem(
                "Epic",
                R.drawable.epic_style,
                false
            ),
            OptionItem(
                "Vice",
                R.drawable.vice,
                false
            ),
            OptionItem(
                "Mythological",
                R.drawable.mythological,
                false
            ),
            OptionItem(
                "Halloween",
                R.drawable.halloween,
                false
            ),
            OptionItem(
                "Polaroid",
                R.drawable.polaroid,
                false
            ),
            OptionItem(
                "Novelistic",
                R.drawable.novelistic,
                false
            ),
            OptionItem(
                "Princess",
                R.drawable.princess,
                false
            ),
            OptionItem(
                "Cinematic",
                R.drawable.cineamatic,
                false
            ),
            OptionItem(
                "Fonko Pop",
                R.drawable.funko_pop,
                false
            ),
            OptionItem(
                "Portrait",
                R.drawable.portrait,
                false
            ),
            OptionItem(
                "Magic",
                R.drawable.magic,
                false
            ),
            OptionItem(
                "Anime",
                R.drawable.anime,
                false
            ),
            OptionItem(
                "Luminous",
                R.drawable.luminous,
                false
            ))

        // selectedStyle must lie in 0..23, or this throws IndexOutOfBoundsException.
        originalList[generationState.selectedStyle].selected = true

        // Submitted only after the flag is set, so the adapter first receives the list with one
        // entry marked; for example, selectedStyle 2 marks "Photo" and leaves the other 23 false.
        styleadapter.submit(originalList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme keeps the sheet styled the same as the fragment.
        return BottomSheetDialog(requireContext(), theme).let { dialog ->
            dialog.setOnShowListener(AnimatingDialogShowListener(dialog, 4))
            dialog
        }
    }

    override fun dismiss() {
        // If there is no dialog or no Material sheet container, the elvis branch closes at once
        // with no animation.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {view ->
            val anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
            // This branch never calls super.dismiss, so without this listener the sheet would
            // slide away but the dialog would stay open.
            anim.setAnimationListener( AnimationDispatcher(this, 5))
            view.startAnimation(anim)
        } ?: super.dismiss()

    }

    /** Runs the base close without the slide-out; called once the slide-out animation has ended. */
    fun closeWithoutAnimation() {
        // Calling dismiss() here instead would start the slide-out again and never finish closing.
        super.dismiss()
    }

    /** The shared main-screen state this sheet reads and sets the style in. */
    fun getStyleViewModel(): GenerationState = generationState
}
