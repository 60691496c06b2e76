package models

import androidx.annotation.DrawableRes

/** One style tile of the style pickers: the style name sent with a generation, its preview, and the tick. */
data class OptionItem(
    val value: String,
    @DrawableRes val image: Int,
    var selected: Boolean
)
