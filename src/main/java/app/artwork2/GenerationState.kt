package app.artwork2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.artwork.ArtworkRepository
import app.model.Inspiration

/**
 * Main-screen state, shared with the sheets the main screen opens (style picker, prompt history,
 * image detail, subscription).
 */
class GenerationState(val repository: ArtworkRepository) : ViewModel() {
    /** Set when a sheet sends the user to the premium screen. */
    var isSaving = false

    /** The sample or generated image shown in the image detail sheet. */
    val imageData = MutableLiveData<Inspiration>()

    /** Index of the style picked in the style sheet, published through selectedStyleData. */
    var selectedStyle = 0
    val selectedStyleData = MutableLiveData<Int>()

    /** The main screen's style row: the highlighted and the previously highlighted position. */
    var previousStylePosition = 0
    var selectedStylePosition = 0
    /** Name of the highlighted style, sent with a generation. */
    var selectedStyleName = "No style"

    var isPremiumScreenOpened = false

    /** "text to image", or "image to image" once the user picked an image (selectedImageUri). */
    var generationMode = "text to image"
    var selectedImageUri: Uri? = null

    /** The aspect ratio a generation asks for, preselected to a square. */
    var selectedRatio = "1:1"
    var ratioWidth = "512"
    var ratioHeight = "512"
}
