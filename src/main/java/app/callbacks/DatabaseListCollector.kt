package app.callbacks

import ai.art.image.photo.generator.database.entities.History
import ai.art.image.photo.generator.database.entities.UserGeneration
import ai.art.image.photo.generator.views.activities.MyGenerationsActivity
import app.dialogs.HistoryListUpdater
import app.dialogs.PromptHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collectors of the app's database lists (index picks the list).
 * Each list is handed to its screen on the main thread. 2: the saved generations, to My
 * generations' adapter. 3 (and any other): the prompt history, to the history sheet.
 */
class DatabaseListCollector(private val target: Any, private val index: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            2 -> withContext(Dispatchers.Main) {
                (target as MyGenerationsActivity).generationsAdapter.submitList(value as List<UserGeneration>)
            }
            else -> withContext(Dispatchers.Main) {
                HistoryListUpdater(value as List<History>, target as PromptHistoryFragment).update()
            }
        }
    }
}
