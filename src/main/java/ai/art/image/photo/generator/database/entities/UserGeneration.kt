package ai.art.image.photo.generator.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One generation the user kept: its settings, prompt and the paths of its four saved images. */
@Entity(tableName = "user_generations")
data class UserGeneration(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val style: String,
    val ratio: String,
    val width: String,
    val height: String,
    val prompt: String,
    val img1Path: String,
    val img2Path: String,
    val img3Path: String,
    val img4Path: String
)
