/*
 * Runs the splash progress as a child of the receiving scope and runs splashInit on a separate IO
 * scope, which cancelling the receiver does not stop.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.startSplash(activity: SplashActivity) {
    //splash progress
    val progressHolder = Ref.IntRef()

    launch { splashProgress(progressHolder, activity) }

    CoroutineScope(Dispatchers.IO).launch {  splashInit(activity) }
}
