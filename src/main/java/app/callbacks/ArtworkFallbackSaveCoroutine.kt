/*
 * Branches the same way as autoSaveArtwork: the "my generations" prompt with no load in progress
 * saves through saveUserArtwork, and every other case calls saveAllImages with an
 * ArtworkResultCallback of selector 9.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import android.util.Log

fun fallbackSaveArtwork(resultActivity: ArtworkResultActivity) {
    if (resultActivity.viewModel.promptExtraA == "my generations" && !resultActivity.viewModel.isLoading) {
        Log.d("artworkresultactivity...", "saveUserArtwork: from private storage")
        ArtworkResultActivity.saveUserArtwork(resultActivity)
    } else {
        resultActivity.viewModel.saveAllImages(
            resultActivity,
            ArtworkResultCallback(resultActivity, 9)
        )
    }

}
