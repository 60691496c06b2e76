/*
 * Click handler for ChoiceDialog buttons: action 0 finishes the hosting activity, and any other
 * value dismisses the dialog.
 */
package app.galrera.ui

import android.view.View

class DialogClickListener2 (val dialog: ChoiceDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.requireActivity().finish()
            else -> dialog.dismiss()
        }
    }
}
