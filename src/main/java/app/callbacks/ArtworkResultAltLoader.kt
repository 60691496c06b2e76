/*
 * Starts the result screen's alternate loading steps as separate coroutines in the given scope.
 * Step one always runs, and steps two to four run only for a "text to image" generation. load
 * returns once the jobs are launched, without waiting for them to finish.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArtworkResultAltLoader(private val activity: ArtworkResultActivity) {

    suspend fun load(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            loadAltStepOne(activity)
        }
        if (activity.viewModel.generationType == "text to image") {
            coroutineScope.launch {
                loadAltStepTwo(activity)
            }
            coroutineScope.launch {
                loadAltStepThree(activity)
            }
            coroutineScope.launch {
                loadAltStepFour(activity)
            }
        }
    }
}
