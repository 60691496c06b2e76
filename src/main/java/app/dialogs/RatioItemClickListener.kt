/*
 * Moves the aspect-ratio selection in the preferences sheet to the tapped row: the old row is
 * unmarked and the tapped one marked, both rows are redrawn, and the view model records the new
 * index with the item's ratio, width and height.
 */
package app.dialogs

import android.view.View
import model.AspectRatioItem

/**
 * Both actions behave the same. alternateRatioIndex is the index of the selected aspect-ratio row.
 */
class RatioItemClickListener(private val fragment: PreferencesFragment,
                             private val item: AspectRatioItem,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val aspectRatioItems = fragment.ratioAdapter!!
                (aspectRatioItems.items[fragment.getViewModel().alternateRatioIndex] as AspectRatioItem).selected = false
                // Tapping the row that is already selected (index 2, position 2) unmarks and then
                // marks the same item, so it stays selected.
                item.selected = true
                aspectRatioItems.notifyItemChanged(fragment.getViewModel().alternateRatioIndex)
                aspectRatioItems.notifyItemChanged(position)
                // The index is stored only after the old row was unmarked and redrawn; storing it
                // first would leave the previous row marked.
                fragment.getViewModel().alternateRatioIndex = position
                // Ratio, width and height are set together from one item so they match; they apply
                // only once a regenerate copies them.
                fragment.getViewModel().alternateAspectRatio = item.ratio
                fragment.getViewModel().alternateWidth = item.width
                fragment.getViewModel().alternateHeight = item.height
            }
            else -> {
                val launcher = fragment.ratioAdapter!!
                (launcher.items[fragment.getViewModel().alternateRatioIndex] as AspectRatioItem).selected = false
                item.selected = true
                launcher.notifyItemChanged(fragment.getViewModel().alternateRatioIndex)
                launcher.notifyItemChanged(position)
                fragment.getViewModel().alternateRatioIndex = position
                fragment.getViewModel().alternateAspectRatio = item.ratio
                fragment.getViewModel().alternateWidth = item.width
                fragment.getViewModel().alternateHeight = item.height
            }
        }
    }
}
