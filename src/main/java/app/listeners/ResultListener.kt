package app.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.artwork.DeleteHistoryAction
import app.artwork2.GenerationState
import app.dialogs.PromptHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A fragment result for a sheet. Index 19: the delete confirmation of the history sheet; when
 * confirmed ("dataKey" true) the prompt chosen for deletion is removed from the history table.
 */
class ResultListener(private val target: Any, private val index: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            19 -> {
                val fragment = target as PromptHistoryFragment
                val history = fragment.selectedHistory ?: return
                if (result.getBoolean("dataKey")) {
                    val repository = (fragment.viewModel as GenerationState).repository
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        DeleteHistoryAction(repository, history)()
                    }
                }
                fragment.selectedHistory = null
            }
        }
    }
}
