package app.callbacks

import ai.art.image.photo.generator.views.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Loads the remote settings from the splash screen. Its body is the suspend lambda
 * SplashInitCoroutine (settings with no minimum fetch interval, then fetchAndActivate, whose
 * completion handler goes on with SplashTask step 1).
 */
@Suppress("UNCHECKED_CAST")
suspend fun splashInit(activity: SplashActivity) {
    val body = SplashInitCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
    coroutineScope { body() }
}
