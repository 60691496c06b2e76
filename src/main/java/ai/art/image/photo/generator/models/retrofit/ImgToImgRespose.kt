/*
 * Wraps the image-to-image reply, whose nested image object reuses the ImageData shape.
 */
package ai.art.image.photo.generator.models.retrofit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImgToImgRespose(
    @SerializedName("image")
    var image: ImageData? = ImageData()
) : Serializable
