/*
 * Moves the selection in StyleDialogFragment's style list to the tapped row, records it in the
 * style view model, publishes it through selectedStyleData and closes the dialog. Both action
 * branches do the same thing.
 */
package app.dialogs

import android.view.View
import models.OptionItem

class StyleClickListener(
    private val fragment: StyleDialogFragment,
    private val item: OptionItem,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The old row is unmarked using selectedStyle before that value is overwritten.
                // For example, with 2 selected, tapping 5 unmarks row 2, marks row 5, redraws both
                // and stores 5. Tapping the row that is already selected leaves it marked.
                val list = fragment.styleadapter
                (list.items[fragment.getStyleViewModel().selectedStyle] as OptionItem).selected = false
                item.selected = true
                list.notifyItemChanged(fragment.getStyleViewModel().selectedStyle)
                list.notifyItemChanged(position)
                fragment.getStyleViewModel().selectedStyle = position
                fragment.getStyleViewModel().selectedStyleData.value = fragment.getStyleViewModel().selectedStyle
                fragment.dismiss()
            }
            else -> {
                val list = fragment.styleadapter
                (list.items[fragment.getStyleViewModel().selectedStyle] as OptionItem).selected = false
                item.selected = true
                list.notifyItemChanged(fragment.getStyleViewModel().selectedStyle)
                list.notifyItemChanged(position)
                fragment.getStyleViewModel().selectedStyle = position
                fragment.getStyleViewModel().selectedStyleData.value = fragment.getStyleViewModel().selectedStyle
                fragment.dismiss()
            }
        }
    }
}
