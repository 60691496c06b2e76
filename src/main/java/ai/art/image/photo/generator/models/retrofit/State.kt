/*
 * Represents loading, success with a result URL, or failure with its exception.
 */
package ai.art.image.photo.generator.models.retrofit

sealed class State {
    data class Successful(val url: String) : State()
    data class Failure(val message: String, val e: Exception) : State()
    object Loading : State()
}
