package app.artwork2

import ai.art.image.photo.generator.database.entities.UserGeneration
import androidx.lifecycle.ViewModel
import app.artwork.ArtworkRepository

/** My-generations screen state: the saved generation the user tapped, and the repository it lives in. */
class GenerationViewModel(val repository: ArtworkRepository) : ViewModel() {
    var selectedGeneration: UserGeneration? = null
}
