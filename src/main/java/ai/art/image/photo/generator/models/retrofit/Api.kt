/*
 * Declares the Retrofit endpoints for generating an image from a text prompt and for transforming
 * an existing image, given by URL, with a prompt. Both post form-encoded fields along with headers
 * the caller supplies, and return the raw Response, so callers check the status before reading the
 * body.
 */
package ai.art.image.photo.generator.models.retrofit

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface Api {

    @FormUrlEncoded
    @POST("/api-premium")
    suspend fun generateImage(
        @HeaderMap headers: Map<String, String>,
        @Field("prompt") prompt: String,
        @Field("num_inference_steps") steps: String = "25",
        @Field("width") width: String,
        @Field("height") height: String,
        @Field("appID") appName: String = "ai.art.image.photo.generator",
    ): Response<ImageData>

    @FormUrlEncoded
    @POST("/image-to-image")
    suspend fun generateImg2Img(
        @HeaderMap headers: Map<String, String>,
        @Field("image_url") imageUrl: String,
        @Field("prompt") prompt: String,
        @Field("appID") appName: String = "ai.art.image.photo.generator",
    ): Response<ImgToImgRespose>
}
