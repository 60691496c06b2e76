package app.model

import androidx.annotation.DrawableRes

/**
 * A built-in sample prompt with its preview image, or a generated image (url, a URL or file path)
 * with its prompt.
 */
data class Inspiration @JvmOverloads constructor(
    val id: Int,
    @DrawableRes val image: Int,
    val prompt: String,
    val url: String? = null
)
