package app.listeners

import android.view.View
import app.dialogs.PromptHistoryFragment

/** Click on a sheet control; index 7 is the history sheet's close button. */
class ClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            7 -> (target as PromptHistoryFragment).dismiss()
        }
    }
}
