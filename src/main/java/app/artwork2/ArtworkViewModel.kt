package app.artwork2

import ai.art.image.photo.generator.models.retrofit.State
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
    var progressStep = 0
    var retryCount = 0

    // Result state
    var selectedIndex = 0
    var shareUri: Uri? = null
    var isSaving = false
    var imagePath = ""
    var imageUrl = ""
    var canExit = false
    var premiumOpened = false
    private var generationsRunning = 0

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
                SaveImage1Coroutine(this@ArtworkViewModel, context, generationId),
                SaveImage2Coroutine(this@ArtworkViewModel, context, generationId),
                SaveImage3Coroutine(this@ArtworkViewModel, context, generationId),
                SaveImage4Coroutine(this@ArtworkViewModel, context, generationId),
            )
            onSaved(paths)
        }
    }

    /** True while a generation started by generate() is running. */
    fun isBusy(): Boolean = generationsRunning > 0

    /**
     * Generates image index from prompt at the current width and height: emits Loading, then the
     * result, on artworkState.
     */
    fun generate(index: Int) {
        viewModelScope.launch {
            generationsRunning++
            requestChannel.emit(State.Loading to index)
            val state = fileStore.generateArtwork(prompt, width, height)
            generationsRunning--
            requestChannel.emit(state to index)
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
