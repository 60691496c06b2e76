/*
 * Collects every user generation emitted by the DAO's flow into a DatabaseListCollector built with
 * kind 2. load suspends for as long as the flow is being collected.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.MyGenerationsActivity
import kotlinx.coroutines.CoroutineScope

class MyGenerationsLoader(private val activity: MyGenerationsActivity) {

    suspend fun load(coroutineScope: CoroutineScope) {
        val flow = activity.viewModel.repository.dao.getAllUserGeneration()
        val collectGenerations = DatabaseListCollector(activity, 2)
        flow.collect(collectGenerations)
    }
}
