/*
 * Carries one generated image's cost, seed and URL, mapped from JSON keys by Gson and marked
 * Serializable.
 */
package ai.art.image.photo.generator.models.retrofit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageData(
    @SerializedName("cost") val cost: Double? = 0.0,
    @SerializedName("seed") val seed: Long? = 12344393039,
    @SerializedName("url") val url: String = "",
) : Serializable
