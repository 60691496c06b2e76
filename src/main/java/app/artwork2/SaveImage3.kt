package app.artwork2

import android.content.Context

/**
 * Saves thirdBitmap as "IMG_3_<generationId>"; returns "" when it is null (not loaded).
 */
internal fun saveImage3(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.thirdBitmap ?: return ""
    val imgName = "IMG_3_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
