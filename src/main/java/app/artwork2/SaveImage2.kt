package app.artwork2

import android.content.Context

/**
 * Saves secondBitmap as "IMG_2_<generationId>"; returns "" when it is null (not loaded).
 */
internal fun saveImage2(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.secondBitmap ?: return ""
    val imgName = "IMG_2_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
