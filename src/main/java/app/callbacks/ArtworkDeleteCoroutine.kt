/*
 * Loads the bitmap at artworkUri through the view model and hands it to an ArtworkResultCallback
 * built with selector 6.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity

suspend fun deleteArtwork(
    resultActivity: ArtworkResultActivity,
    artworkUri: String
) {
    resultActivity.viewModel.loadBitmapFromUri(
        resultActivity,
        artworkUri,
        ArtworkResultCallback(resultActivity, 6)
    )
}
