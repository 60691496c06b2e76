@file:JvmName("RegenerateOptions")

package app.dialogs

import ai.art.image.photo.generator.R
import model.AspectRatioItem
import models.OptionItem

/** The aspect ratios the regenerate sheet offers, with the image size each asks for. */
fun regenerateRatios(): List<AspectRatioItem> = listOf(
    AspectRatioItem("1:1", "512", "512"),
    AspectRatioItem("3:4", "576", "768"),
    AspectRatioItem("4:3", "768", "576"),
    AspectRatioItem("9:16", "576", "1024"),
    AspectRatioItem("16:9", "1024", "576")
)

/**
 * The styles the main screen and the regenerate sheet offer, in the style sheet's order; a style's
 * position is its index everywhere.
 */
fun regenerateStyles(): List<OptionItem> = listOf(
    "No style" to R.drawable.no_style,
    "Hyper Realistic" to R.drawable.hyper_realistic,
    "Photo" to R.drawable.photo,
    "Past Life" to R.drawable.past_life,
    "Tattoo" to R.drawable.tattoo,
    "Logo" to R.drawable.logo,
    "Oil Painting" to R.drawable.oil_painting,
    "Toon" to R.drawable.toon,
    "Pen & ink" to R.drawable.pen_and_ink,
    "Colored Tattoo" to R.drawable.colored_tattoo,
    "Signature" to R.drawable.signature2,
    "Epic" to R.drawable.epic_style,
    "Vice" to R.drawable.vice,
    "Mythological" to R.drawable.mythological,
    "Halloween" to R.drawable.halloween,
    "Polaroid" to R.drawable.polaroid,
    "Novelistic" to R.drawable.novelistic,
    "Princess" to R.drawable.princess,
    "Cinematic" to R.drawable.cineamatic,
    "Fonko Pop" to R.drawable.funko_pop,
    "Portrait" to R.drawable.portrait,
    "Magic" to R.drawable.magic,
    "Anime" to R.drawable.anime,
    "Luminous" to R.drawable.luminous
).map { (name, image) -> OptionItem(name, image, false) }
