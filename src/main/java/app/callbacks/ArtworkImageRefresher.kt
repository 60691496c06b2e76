/*
 * Runnable that reloads the result screen's image. Whatever kind it was built with, run passes the
 * view model's imageUrl and the binding's resultImg to the activity's loadImage.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity

class ArtworkImageRefresher(val activity: ArtworkResultActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.loadImage(
                    activity.viewModel.imageUrl,
                    activity.binding.resultImg
                )
            }
            else -> {
                activity.loadImage(
                    activity.viewModel.imageUrl,
                    activity.binding.resultImg
                )
            }
        }
    }
}
