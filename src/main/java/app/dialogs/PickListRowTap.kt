package app.dialogs

import android.view.View
import models.OptionItem

/**
 * Row taps of the app's pick lists (index picks the list). 4: a
 * style tapped in the style sheet is chosen through StyleClickListener.
 */
class PickListRowTap(private val target: Any, private val index: Int) : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) {
        when (index) {
            4 -> StyleClickListener(target as StyleDialogFragment, item as OptionItem, position, 0).onClick(null as View?)
        }
    }
}
