package app.rating

import app.galrera.ui.RatingDialog
import app.galrera.ui.StarClickListener

/**
 * Row taps of the rating dialog's list (kind 5 of the app's merged row callbacks): the tapped star
 * becomes the selection, through StarClickListener.
 */
class RatingItemListener(private val dialog: RatingDialog, private val kind: Int) : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) {
        StarClickListener(dialog, position).onClick(dialog.requireView())
    }
}
