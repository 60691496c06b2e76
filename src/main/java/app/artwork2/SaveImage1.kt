package app.artwork2

import android.content.Context

/**
 * Saves firstBitmap as "IMG_1_<generationId>"; returns "" when it is null (not loaded).
 */
internal fun saveImage1(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.firstBitmap ?: return ""
    val imgName = "IMG_1_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
