package app.artwork2

import android.content.Context

/**
 * Throws if firstBitmap is null; saves it as "IMG_1_<generationId>".
 */
internal fun SaveImage1Coroutine(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.firstBitmap!!
    val imgName = "IMG_1_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
