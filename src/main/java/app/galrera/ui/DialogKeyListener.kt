package app.galrera.ui

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the app's blocking dialogs. Kind 0 (the generation progress dialog) consumes the
 * back key, so back cannot close the dialog.
 */
class DialogKeyListener(private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
