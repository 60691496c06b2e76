package app.artwork2

import android.content.Context

/**
 * Throws if secondBitmap is null; saves it as "IMG_2_<generationId>".
 */
internal fun SaveImage2Coroutine(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.secondBitmap!!
    val imgName = "IMG_2_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
