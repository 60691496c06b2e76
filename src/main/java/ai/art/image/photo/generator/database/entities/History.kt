package ai.art.image.photo.generator.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A prompt the user generated from, newest first in the history sheet. */
@Entity(tableName = "history")
data class History(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val prompt: String
)
