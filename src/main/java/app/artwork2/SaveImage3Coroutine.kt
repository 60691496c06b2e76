package app.artwork2

import android.content.Context

/**
 * Throws if thirdBitmap is null; saves it as "IMG_3_<generationId>".
 */
internal fun SaveImage3Coroutine(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.thirdBitmap!!
    val imgName = "IMG_3_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
