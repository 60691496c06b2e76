/*
 * Collects the DAO's getAllHistory flow into DatabaseListCollector tag 3 for the given
 * PromptHistoryFragment, suspending while collection runs.
 */
package app.dialogs

import app.artwork2.GenerationState

class HistoryLoader(private val fragment: PromptHistoryFragment) {

    suspend fun load() {
        (fragment.viewModel as GenerationState).repository.dao
            .getAllHistory()
            .collect(app.callbacks.DatabaseListCollector(fragment, 3))
    }
}
