package app.dialogs

import android.view.View
import models.OptionItem

/**
 * Both actions behave the same. retryCount is used as the index of the selected style row.
 */
class StyleItemClickListener(private val fragment: PreferencesFragment,
                             private val item: OptionItem,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val list = fragment.styleAdapter!!
                (list.items[fragment.getViewModel().retryCount] as OptionItem).selected = false
                item.selected = true
                list.notifyItemChanged(fragment.getViewModel().retryCount)
                list.notifyItemChanged(position)
                fragment.getViewModel().retryCount = position
                // Only the alternate style changes; it takes effect when a regenerate copies it
                // over.
                fragment.getViewModel().alternateStyle = item.value
            }
            else -> {
                val items = fragment.styleAdapter!!
                (items.items[fragment.getViewModel().retryCount] as OptionItem).selected = false
                item.selected = true
                items.notifyItemChanged(fragment.getViewModel().retryCount)
                items.notifyItemChanged(position)
                fragment.getViewModel().retryCount = position
                fragment.getViewModel().alternateStyle = item.value
            }
        }
    }
}
