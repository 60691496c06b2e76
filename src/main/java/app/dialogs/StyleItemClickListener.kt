/*
 * Moves the style selection in PreferencesFragment's list to the tapped row and stores both its
 * index and its value in the view model's alternate fields, leaving the sheet open.
 */
package app.dialogs

import android.view.View
import models.OptionItem

/**
 * Both actions behave the same. alternateStyleIndex is the index of the selected style row.
 */
class StyleItemClickListener(private val fragment: PreferencesFragment,
                             private val item: OptionItem,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // styleAdapter must be set, and item must be the entry at position. The previous
                // row is unmarked before alternateStyleIndex is replaced, and tapping the row that
                // is already marked keeps it marked.
                val list = fragment.styleAdapter!!
                (list.items[fragment.getViewModel().alternateStyleIndex] as OptionItem).selected = false
                item.selected = true
                list.notifyItemChanged(fragment.getViewModel().alternateStyleIndex)
                list.notifyItemChanged(position)
                fragment.getViewModel().alternateStyleIndex = position
                // Only alternateStyle changes here. PromptClickListener copies it into style when
                // a regeneration starts.
                fragment.getViewModel().alternateStyle = item.value
            }
            else -> {
                val items = fragment.styleAdapter!!
                (items.items[fragment.getViewModel().alternateStyleIndex] as OptionItem).selected = false
                item.selected = true
                items.notifyItemChanged(fragment.getViewModel().alternateStyleIndex)
                items.notifyItemChanged(position)
                fragment.getViewModel().alternateStyleIndex = position
                fragment.getViewModel().alternateStyle = item.value
            }
        }
    }
}
