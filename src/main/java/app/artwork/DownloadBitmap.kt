package app.artwork

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/** Loads the image at url (a web address or a file path) as a Bitmap. Blocks: call it off the main thread. */
fun downloadBitmap(context: Context, url: String): Bitmap? =
    Glide.with(context).asBitmap().load(url).submit().get()
