package app.listeners

import android.view.View
import app.galrera.ui.SplashDialogFragment

/**
 * Click on a dialog's close image. Kind 9, the generation progress dialog's close image (shown
 * after a while), dismisses the dialog; the generation goes on and its results still show.
 */
class ImageClickListener(private val dialog: SplashDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
