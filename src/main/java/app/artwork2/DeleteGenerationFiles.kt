package app.artwork2

import ai.art.image.photo.generator.database.entities.UserGeneration
import java.io.File

/**
 * Deletes img1Path to img4Path when the files exist; each delete result is discarded.
 */
internal suspend fun deleteGenerationFiles(store: GenerationViewModel, generation: UserGeneration) {
    val imgFile1 = File(generation.img1Path)
    if (imgFile1.exists()) imgFile1.delete()
    val imgFile2 = File(generation.img2Path)
    if (imgFile2.exists()) imgFile2.delete()
    val imgFile3 = File(generation.img3Path)
    if (imgFile3.exists()) imgFile3.delete()
    val imgFile4 = File(generation.img4Path)
    if (imgFile4.exists()) imgFile4.delete()
}
