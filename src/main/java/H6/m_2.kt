package H6

import android.view.View
import app.dialogs.StyleClickListener
import app.dialogs.StyleDialogFragment
import models.OptionItem

/**
 * Row taps of the app's pick lists (R8 merged them into one class; index picks the list). 4: a
 * style tapped in the style sheet is chosen through StyleClickListener.
 */
class m_2(private val target: Any, private val index: Int) : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) {
        when (index) {
            4 -> StyleClickListener(target as StyleDialogFragment, item as OptionItem, position, 0).onClick(null as View?)
        }
    }
}
