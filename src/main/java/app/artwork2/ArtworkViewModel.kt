package app.artwork2

import ai.art.image.photo.generator.database.entities.History
import ai.art.image.photo.generator.database.entities.UserGeneration
import ai.art.image.photo.generator.models.retrofit.State
import app.artwork.ArtworkUploadHandler
import app.artwork.ArtworkRepository
import app.prompts.ApiService
import app.prompts.ImageFormat
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.card.MaterialCardView
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ArtworkViewModel(
    private val fileStore: ArtworkRepository,
    private val networkMonitor: ApiService,
) : ViewModel() {
    /**
     * Once 8 requests are buffered, emitters suspend instead of dropping requests.
     */
    private val requestChannel = MutableSharedFlow<Pair<State, Int>>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.SUSPEND)
    val artworkState = requestChannel.asSharedFlow()

    // User input fields
    var generationType = "text to image"
    var promptExtraA = ""
    var promptExtraB = ""
    var promptExtraC = ""
    var promptExtraD = ""
    var promptExtraE = ""
    var promptExtraF = ""
    var prompt = ""
    var style = "No style"
    var width = "512"
    var height = "512"
    var aspectRatio = "1:1"
    var alternateStyle = "No style"
    var alternateWidth = "512"
    var alternateHeight = "512"
    var alternateAspectRatio = "1:1"

    // Generation state
    var isGenerating = false
    var isLoading = false
    var alternateRatioIndex = 0
    var alternateStyleIndex = 0

    // Result state
    var selectedIndex = 0
    var shareUri: Uri? = null
    var isSaving = false
    var imagePath = ""
    var imageUrl = ""
    var canExit = false
    var premiumOpened = false
    /** The address each of the four results was generated at, "" until it arrives. */
    val imageUrls = MutableList(4) { "" }
    /** The app file each of the four results is kept in, "" until it is saved. */
    val savedPaths = MutableList(4) { "" }
    /** The picked image an image-to-image generation starts from. */
    var sourceImage: Uri? = null
    /** Results asked for and not yet shown by the screen. */
    private var pendingResults = 0

    // Loaded images
    var firstBitmap: Bitmap? = null
    var secondBitmap: Bitmap? = null
    var thirdBitmap: Bitmap? = null
    var fourthBitmap: Bitmap? = null

    init {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Stays registered for the ViewModel's life and is removed in onCleared.
        networkMonitor.connectivityManager.registerNetworkCallback(networkRequest, networkMonitor.networkCallback)
    }

    override fun onCleared() {
        networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback)
    }

    suspend fun loadBitmapFromUri(context: Context, uri: String, onResult: (Bitmap?) -> Unit) {
        Log.d("artworkresultactivity...", "getBitmapFromUri: $uri")
        val callback: (Bitmap?) -> Unit = onResult
        fileStore.loadBitmap(context, uri) { value -> callback(value) }
    }

    /**
     * Runs on the IO dispatcher, so onSaved is called off the main thread.
     */
    fun saveCardViewAsImage(context: Context, view: MaterialCardView, share: Boolean, onSaved: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Render the card into a bitmap and store it as an image file
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val path = saveBitmapToFile(this@ArtworkViewModel, context, bitmap, "IMG_${System.currentTimeMillis()}")
            // Sharing starts before onSaved runs.
            if (share) {
                shareImageFile(context, path)
            }
            onSaved(path)
        }
    }

    fun saveAllImages(context: Context, onSaved: (List<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // One timestamp for all four files groups them, e.g. IMG_1_<id> through IMG_4_<id>.
            val generationId = System.currentTimeMillis()
            // Saves run one after another; an image that was not loaded gets an empty path.
            val paths = listOf(
                saveImage1(this@ArtworkViewModel, context, generationId),
                saveImage2(this@ArtworkViewModel, context, generationId),
                saveImage3(this@ArtworkViewModel, context, generationId),
                saveImage4(this@ArtworkViewModel, context, generationId),
            )
            onSaved(paths)
        }
    }

    /** True while a result the screen asked for has not been shown yet. */
    fun isBusy(): Boolean = pendingResults > 0

    /** Called by the screen once it has shown a result or a failure. */
    fun resultShown() {
        if (pendingResults > 0) pendingResults--
    }

    /** The prompt sent to the image API: the prompt, followed by the style unless it is "No style". */
    private fun promptWithStyle(): String = if (style == "No style") prompt else "$prompt, $style"

    /**
     * Generates image index (1 to 4) from the prompt and style at the current width and height:
     * emits Loading when no other result is awaited, then the result, on artworkState.
     */
    fun generate(index: Int) {
        isLoading = true
        viewModelScope.launch {
            if (pendingResults++ == 0) requestChannel.emit(State.Loading to index)
            val state = fileStore.generateArtwork(promptWithStyle(), width, height)
            requestChannel.emit(state to index)
        }
    }

    /**
     * Image to image: uploads sourceImage to storage and sends its download URL with the prompt to
     * the image API (ArtworkUploadHandler, which removes the upload once the result is ready). The
     * one result comes as index 1 on artworkState, on the main thread.
     */
    fun generateFromImage(context: Context) {
        isLoading = true
        val report: (State) -> Unit = { state -> viewModelScope.launch { requestChannel.emit(state to 1) } }
        viewModelScope.launch {
            if (pendingResults++ == 0) requestChannel.emit(State.Loading to 1)
            try {
                val upload = FirebaseStorage.getInstance().reference.child("uploads/IMG_${System.currentTimeMillis()}")
                val source = context.contentResolver.openInputStream(sourceImage!!)!!
                upload.putStream(source)
                    .addOnSuccessListener {
                        upload.downloadUrl
                            .addOnSuccessListener { url -> ArtworkUploadHandler(report, fileStore, promptWithStyle()).invoke(url.toString()) }
                            .addOnFailureListener { e -> report(State.Failure("something went wrong", e)) }
                    }
                    .addOnFailureListener { e -> report(State.Failure("something went wrong", e)) }
            } catch (e: Exception) {
                report(State.Failure("something went wrong", e))
            }
        }
    }

    /**
     * Keeps the generation: a user_generations row with the four paths, and the prompt in history.
     * Nothing is kept when no image was saved.
     */
    fun storeGeneration(paths: List<String>) {
        if (paths.all { it.isEmpty() }) return
        paths.forEachIndexed { i, path -> savedPaths[i] = path }
        imagePath = savedPaths[selectedIndex]
        viewModelScope.launch(Dispatchers.IO) {
            fileStore.dao.insertUserGeneration(
                UserGeneration(0, style, aspectRatio, width, height, prompt, paths[0], paths[1], paths[2], paths[3])
            )
            fileStore.dao.insertHistory(History(0, prompt))
        }
    }

    /** Saves the card as a picture in the gallery; onSaved gets its URI, or "" when saving failed. */
    fun saveCardToGallery(context: Context, view: MaterialCardView, onSaved: (String) -> Unit) {
        viewModelScope.launch {
            onSaved(fileStore.saveBitmap(context, view, ImageFormat.PNG, false))
        }
    }

    companion object {
        /**
         * userGenerationId names the file. Returns the absolute path, or an empty string if
         * writing fails.
         */
        fun saveBitmapToFile(viewModel: ArtworkViewModel, context: Context, imageBitmap: Bitmap, userGenerationId: String): String {
            val format = ImageFormat.PNG
            val file = ArtworkRepository.outputFile(context, userGenerationId, format, false)
            var stream: FileOutputStream? = null
            return try {
                stream = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect.
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                file.absolutePath
            } catch (e: Exception) {
                ""
            } finally {
                // Runs on both success and failure, so the stream never stays open.
                stream?.close()
            }
        }
    }

        fun shareImageFile(context: Context, path: String) {
            val file = File(path)
            // The authority must match a FileProvider declared as packageName + ".provider".
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            // Chosen by file extension; anything that is not .png or .pdf is sent as JPEG.
            val mimeType = when {
                file.absolutePath.endsWith(".png") -> "image/png"
                file.absolutePath.endsWith(".pdf") -> "application/pdf"
                else -> "image/jpeg"
            }
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Needed when context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.packageManager.getPackageInfo("", 0)
                shareIntent.setPackage("")
            } catch (_: PackageManager.NameNotFoundException) {
            }
            context.startActivity(Intent.createChooser(shareIntent, "galrera"))
        }
}
