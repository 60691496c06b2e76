package app.model

import androidx.annotation.DrawableRes

/** One choice of the rating dialog: its icon and label. */
data class RatingOption(
    @DrawableRes val icon: Int,
    val label: String
)
