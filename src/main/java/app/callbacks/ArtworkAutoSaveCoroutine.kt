/*
 * Saves the result artwork: when the view model's promptExtraA is "my generations" and it is not
 * loading, saveUserArtwork runs; otherwise saveAllImages reports to an ArtworkResultCallback with
 * selector 8.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import android.util.Log

fun autoSaveArtwork(resultActivity: ArtworkResultActivity) {
    if (resultActivity.viewModel.promptExtraA == "my generations" && !resultActivity.viewModel.isLoading) {
        Log.d("artworkresultactivity...", "saveUserArtwork: from private storage")
        ArtworkResultActivity.saveUserArtwork(resultActivity)
    } else {
        resultActivity.viewModel.saveAllImages(
            resultActivity,
            ArtworkResultCallback(resultActivity, 8)
        )
    }

}
