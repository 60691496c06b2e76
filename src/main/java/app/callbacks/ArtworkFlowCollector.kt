/*
 * Collects the view model's artwork state flow and passes each emission to a single observer.
 * collectLatest cancels a still-running block when a newer state arrives.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ArtworkFlowCollector(private val activity: ArtworkResultActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = ArtworkStateObserver(activity)
        activity.viewModel.artworkState.collectLatest { observer(it) }
    }
}
