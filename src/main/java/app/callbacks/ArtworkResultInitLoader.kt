/*
 * Starts the result screen's initial loading steps as separate coroutines in the given scope. Step
 * one always runs, and steps two to four run only for a "text to image" generation. load returns
 * once the jobs are launched, without waiting for any of them.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArtworkResultInitLoader(private val activity: ArtworkResultActivity) {

    suspend fun load(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            loadStepOne(activity)
        }
        if (activity.viewModel.generationType == "text to image") {
            coroutineScope.launch {
                loadStepTwo(activity)
            }
            coroutineScope.launch {
                loadStepThree(activity)
            }
            coroutineScope.launch {
                loadStepFour(activity)
            }
        }
    }
}
