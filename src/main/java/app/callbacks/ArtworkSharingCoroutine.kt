/*
 * Loads the bitmap at imageLocation through the view model and hands it to an
 * ArtworkResultCallback built with selector 4.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity

suspend fun shareArtwork(
    resultActivity: ArtworkResultActivity,
    imageLocation: String
) {
    resultActivity.viewModel.loadBitmapFromUri(
        resultActivity,
        imageLocation,
        ArtworkResultCallback(resultActivity, 4)
    )
}
