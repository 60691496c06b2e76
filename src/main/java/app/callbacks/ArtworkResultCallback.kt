package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import android.graphics.Bitmap
import android.util.Log

/**
 * Results handed back to the artwork result screen, by kind:
 * 3 the path of a card saved for sharing; 4 to 7 the bitmap of result 1 to 4 (null when it could not
 * be loaded), after which the generation is kept once every result of it is loaded; 8 the paths the
 * results were kept at (kept automatically); 9 the same, kept from the save button, which then
 * saves the picture to the gallery.
 */
class ArtworkResultCallback(private val activity: ArtworkResultActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            3 -> Log.d("artworkresultactivity...", "card saved for sharing: $value")
            4, 5, 6, 7 -> {
                val bitmap = value as Bitmap?
                when (kind) {
                    4 -> viewModel.firstBitmap = bitmap
                    5 -> viewModel.secondBitmap = bitmap
                    6 -> viewModel.thirdBitmap = bitmap
                    else -> viewModel.fourthBitmap = bitmap
                }
                // Text to image keeps four results, image to image one.
                val loaded = if (viewModel.generationType == "text to image") {
                    listOf(viewModel.firstBitmap, viewModel.secondBitmap, viewModel.thirdBitmap, viewModel.fourthBitmap)
                } else {
                    listOf(viewModel.firstBitmap)
                }
                if (bitmap != null && loaded.all { it != null }) {
                    autoSaveArtwork(activity)
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.storeGeneration(value as List<String>)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.storeGeneration(value as List<String>)
                ArtworkResultActivity.saveUserArtwork(activity)
            }
        }
    }
}
