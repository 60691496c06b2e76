/*
 * Waits 100 ms, suspending rather than blocking, then shows a DiscountOfferDialog on the
 * activity's fragment manager with the tag "discount".
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import app.galrera.ui.DiscountOfferDialog
import kotlinx.coroutines.delay

suspend fun discountDialog(activity: ArtworkResultActivity) {
    delay(100)
    val dialog = DiscountOfferDialog()
    dialog.show(activity.supportFragmentManager, "discount")
}
