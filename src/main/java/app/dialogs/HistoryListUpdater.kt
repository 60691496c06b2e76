/*
 * Applies a loaded history list to PromptHistoryFragment: it switches between the empty-message
 * container and the list, then passes the items to the adapter.
 */
package app.dialogs

import ai.art.image.photo.generator.database.entities.History
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class HistoryListUpdater(
    private val items: List<History>,
    private val fragment: PromptHistoryFragment,
) {

    fun update() {
        // An empty list shows only the empty message; binding!! throws if the view is gone.
        if (items.isEmpty()) {
            (fragment.binding!!.third as RecyclerView).visibility = View.GONE
            (fragment.binding!!.second as LinearLayout).visibility = View.VISIBLE
        } else {
            (fragment.binding!!.second as LinearLayout).visibility = View.GONE
            (fragment.binding!!.third as RecyclerView).visibility = View.VISIBLE
        }
        fragment.adapter?.submitList(items)
    }
}
