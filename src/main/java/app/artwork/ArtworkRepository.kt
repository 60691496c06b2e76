/*
 * Calls the image-generation API and maps its response to a State, loads a bitmap on the IO
 * dispatcher and hands it to a callback, and renders a MaterialCardView into a bitmap that it
 * saves. The saved bitmap goes either to a file in app-private storage or to the device's shared
 * image collection. generateArtwork and saveBitmap report failure as State.Failure or an empty
 * string rather than throwing. saveBitmap draws on the main thread and then writes on the caller's
 * dispatcher. For the shared case it gets its target file from the companion's outputFile.
 */
package app.artwork

import ai.art.image.photo.generator.database.daos.ArtiDao
import ai.art.image.photo.generator.models.retrofit.Api
import ai.art.image.photo.generator.models.retrofit.State
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.ads.AdsManager
import app.prompts.ImageFormat
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The dao is a public property so other classes in this package can reach it; DeleteHistoryAction
 * calls repository.dao directly.
 */
class ArtworkRepository(
    val api: Api,
    val dao: ArtiDao
) {
    suspend fun generateArtwork(
        prompt: String,
        width: String,
        height: String
    ): State {
        // Any exception from the call becomes State.Failure, and a non-2xx response becomes
        // Failure carrying the error body's text, so this method never throws for a failed
        // request.
        return try {
            Log.d("ArtworkRepo...", "generateArtwork: ${width}, ${height}")
            // Each generation request carries a single header, the AdsManager.genKey and genValue
            // pair.
            val headersMap = mapOf(AdsManager.genKey to AdsManager.genValue)
            val response = api.generateImage(
                headersMap, prompt, width = width, height = height
            )

            if (response.isSuccessful) {
                val body = response.body()
                Log.d("ArtworkRepo...", "generateArtwork success:$body ")
                // A successful response with a null body or null url still yields Successful(""),
                // so callers must treat an empty url as no image.
                val url = body?.url ?: ""
                State.Successful(url)
            } else {
                Log.d("ArtworkRepo...", "generateArtwork: failure")
                State.Failure("something went wrong", Exception("${response.errorBody()}"))
            }

        } catch (e: java.lang.Exception) {
            Log.d("ArtworkRepo...", "generateArtwork: catch")
            State.Failure("something went wrong", e)
        }
    }

    //this function loads bitmap from url
    suspend fun loadBitmap(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        try {
            val bitmap = withContext(Dispatchers.IO) {
                return@withContext downloadBitmap(context, url)
            }
            // If the callback itself throws here, the catch below calls it again with null, so a
            // callback can run twice: first with the bitmap, then with null.
            callback.invoke(bitmap)
        } catch (e: java.lang.Exception) {
            try {

                e.printStackTrace()
                callback.invoke(null)
            } catch (e: java.lang.Exception) {

                e.printStackTrace()
                callback.invoke(null)
            }
        }
    }


    suspend fun saveBitmap(
        context: Context,
        view: MaterialCardView,
        format: ImageFormat,
        shared: Boolean
    ): String {
        val time = System.currentTimeMillis()
        // The name comes from the current milliseconds, e.g. time 1234 gives "IMG_1_1234"; two
        // saves in the same millisecond get the same name.
        val fileName = "IMG_1_${time}"
        // Views must be drawn on the main thread, so only bitmap creation and drawing run there.
        // The bitmap takes the view's current size, and a view with zero width or height makes
        // createBitmap throw out of this method uncaught.
        val mainThreadResult = withContext(Dispatchers.Main) {
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        }
        // When shared is true, the method writes a private file and returns its absolute path;
        // otherwise it inserts into MediaStore and returns the content URI string. Both branches
        // return "" on failure.
        if (shared) {
            val outputFile = outputFile(context, fileName, format, shared)
            // PNG is lossless, so the quality value 100 only affects the JPEG branch.
            if (format == ImageFormat.PNG) {
                var outputStream: FileOutputStream? = null
                return try {
                    outputStream = FileOutputStream(outputFile)
                    mainThreadResult.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                    outputFile.absolutePath
                } catch (e: Exception) {
                    ""
                } finally {
                    outputStream?.close()
                }

            } else {
                var outputStream: FileOutputStream? = null
                return try {
                    // Save file
                    outputStream = FileOutputStream(outputFile)
                    mainThreadResult.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    outputFile.absolutePath
                } catch (e: Exception) {
                    ""
                } finally {
                    outputStream?.close()
                }

            }

        } else {
            val resolver = context.contentResolver
            // On Q and later the primary external volume is named explicitly; older releases use
            // the legacy external content URI.
            val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            // Prepare content values
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, hence the division
                // by 1000 on this line only.
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/MyApp"
                    )
                    // IS_PENDING set to 1 keeps the new entry hidden from other apps until the
                    // bytes are written and the flag is reset to 0 below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            // Create a new URI for the image
            val uri = resolver.insert(imageCollection, contentValues)


            // insert returns null when the row could not be created, which ends in "".
            return if (uri != null) {
                // openOutputStream may throw or return null; both cases return "" without writing.
                val outputStream = try {
                    resolver.openOutputStream(uri)
                } catch (e: Exception) {
                    Log.e("ArtworkRepo...", "Error saving bitmap", e)
                    return ""
                } ?: return ""
                try {
                    // use closes the stream before the pending flag is cleared, so the image is
                    // complete when it becomes visible.
                    outputStream.use {
                        mainThreadResult.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                } catch (e: Exception) {
                    Log.e("ArtworkRepo...", "Error saving bitmap", e)
                    return ""
                }

                return try {
                    // Before Q no pending flag was set, so the URI is returned without an update.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(uri, contentValues, null, null)
                    }
                    uri.toString()
                } catch (e: Exception) {
                    Log.e("ArtworkRepo...", "Error saving bitmap", e)
                    return ""
                }

            } else {
                return ""
            }
        }


    }

    companion object {
        /**
         * Builds filesDir/.shared_files/<name>/<name>.<extension> when shared, or
         * filesDir/.galrera/<name>/<name>.<extension> otherwise, giving each name its own folder.
         * mkdirs runs only when the folder is missing, and its result is not checked.
         */
        fun outputFile(context: Context, name: String, format: ImageFormat, shared: Boolean): File {
            val sizeFolder = if (!shared) {
                context.filesDir.toString() + "/.galrera/" + "$name" + "/"
            } else {
                context.filesDir.toString() + "/.shared_files/" + "$name" + "/"
            }
            val directory = File(sizeFolder)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return File(directory, "${name}.${format.extension}")
        }
    }

}
