package app.model

import androidx.annotation.DrawableRes

/** A built-in sample prompt with its preview image. */
data class Inspiration(
    val id: Int,
    @DrawableRes val image: Int,
    val prompt: String
)
