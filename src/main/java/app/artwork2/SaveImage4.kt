package app.artwork2

import android.content.Context

/**
 * Saves fourthBitmap as "IMG_4_<generationId>"; returns "" when it is null (not loaded).
 */
internal fun saveImage4(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.fourthBitmap ?: return ""
    val imgName = "IMG_4_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
