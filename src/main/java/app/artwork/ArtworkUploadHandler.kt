/*
 * Sends an uploaded image URL and the prompt to the image-to-image endpoint and reports the
 * outcome to a callback as a State. The class is itself a (String) -> Unit, so an instance can be
 * passed wherever a URL callback is expected. Each invoke launches a new coroutine in a fresh IO
 * scope that is not tied to any lifecycle. On success it reports Successful(url) and then asks
 * Firebase Storage to delete the source image. An unsuccessful response reports Failure with the
 * error body.
 */
package app.artwork

import ai.art.image.photo.generator.models.retrofit.State
import android.util.Log
import app.ads.AdsManager
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtworkUploadHandler(
    private val callback: (State) -> Unit,
    private val repository: ArtworkRepository,
    private val prompt: String
) : (String) -> Unit {
    override fun invoke(imgUrl: String) {
        try {
            Log.d("ArtworkRepo...", "generateArtwork uploaded url${imgUrl}")
            // Failures inside the request (network, parsing) become State.Failure through the
            // handler; the callback always runs on an IO thread.
            val onError = CoroutineExceptionHandler { _, e -> callback.invoke(State.Failure("something went wrong", e as? Exception ?: Exception(e))) }
            // This scope is created per call and never cancelled, so the request outlives its
            // caller. The outer try only catches errors thrown while launching.
            CoroutineScope(Dispatchers.IO).launch(onError) {
                val headersMap = mapOf(AdsManager.imgKey to AdsManager.imgValue)

                val response = repository.api.generateImg2Img(
                    headersMap,
                    imgUrl,
                    prompt
                )
                val errorBody = response.errorBody()
                if (response.isSuccessful) {
                    val body = response.body()
                    Log.d("ArtworkRepo...", "generateArtwork success:$body ")
                    // A missing image or url still reports Successful("").
                    val url = body?.image?.url ?: ""
                    // The callback runs before the deletion starts, so the deletion's outcome
                    // never changes the reported result.
                    callback.invoke(State.Successful(url))
                    // The uploaded source image is no longer needed once the result is ready
                    try {
                        val storage = FirebaseStorage.getInstance()
                        // getReferenceFromUrl throws for a URL that is not a Firebase Storage
                        // location; that is caught and logged below. The delete itself runs
                        // asynchronously and its result is ignored.
                        val storageRef = storage.getReferenceFromUrl(imgUrl)
                        storageRef.delete()
                            .addOnSuccessListener {
                                // File deleted successfully
                            }
                            .addOnFailureListener { exception ->

                            }
                    } catch (e: Exception) {
                        Log.e("FirebaseDelete", "Invalid URL: ${e.message}", e)
                    }
                } else {
                    Log.d("ArtworkRepo...", "generateArtwork: failure, was unsuccessful, ${imgUrl} ${errorBody}")
                    callback.invoke(
                        State.Failure(
                            "something went wrong",
                            Exception("${errorBody}")
                        )
                    )
                }

            }
        } catch (e: java.lang.Exception) {
            // Reached only if creating the handler or launching throws, in which case the callback
            // runs on the caller's thread.
            Log.d("ArtworkRepo...", "generateArtwork: catch")
            callback.invoke(State.Failure("something went wrong", e))
        }

    }
}
