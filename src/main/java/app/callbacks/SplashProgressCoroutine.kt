/*
 * Advances the splash progress bar in ten 400 ms steps of 10, so a holder that starts at 0 reaches
 * 100 after 4 seconds.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun splashProgress(progressHolder: Ref.IntRef, activity: SplashActivity) {

        val totalDurationMillis = 4_000
        val steps = 10
        repeat(steps) {
            delay(totalDurationMillis / steps.toLong())
            progressHolder.element += 10
            activity.binding.linearProgressIndicator.progress = progressHolder.element
        }

}
