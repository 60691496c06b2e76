package model

/** One aspect-ratio choice of the regenerate sheet: its label ("1:1") and the width and height it asks for. */
data class AspectRatioItem(
    val ratio: String,
    val width: String,
    val height: String,
    var selected: Boolean = false
)
