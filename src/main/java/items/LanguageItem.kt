package items

import androidx.annotation.DrawableRes

/** One row of the language list: flag icon, display name, language code, and whether it is ticked. */
data class LanguageItem(
    @DrawableRes val icon: Int,
    val name: String,
    val code: String,
    var selected: Boolean = false
)
