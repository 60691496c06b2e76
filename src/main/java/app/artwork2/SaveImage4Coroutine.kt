package app.artwork2

import android.content.Context

/**
 * Throws if fourthBitmap is null; saves it as "IMG_4_<generationId>".
 */
internal fun SaveImage4Coroutine(viewModel: ArtworkViewModel, context: Context, generationId: Long): String {
    val imageBitmap = viewModel.fourthBitmap!!
    val imgName = "IMG_4_${generationId}"
    val imgPath1 = ArtworkViewModel.saveBitmapToFile(viewModel, context, imageBitmap, imgName)
    return imgPath1
}
