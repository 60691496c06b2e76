/*
 * Binds stored prompts into a RecyclerView through ListAdapter, which diffs each submitted list
 * with HistoryDiff. A bound row shows its prompt and a close icon, and passes its History to the
 * caller's callbacks. The adapter never edits its own list, so a deletion shows only once a new
 * list is submitted.
 */
package app.adapters

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.entities.History
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowItemBinding

/**
 * The history sheet's list: one row per stored prompt. Tapping the row copies its prompt, the
 * close icon deletes it.
 */
class HistoryAdapter(
    private val onDelete: (History) -> Any?,
    private val onCopy: (History) -> Any?
) : ListAdapter<History, HistoryAdapter.HistoryViewHolder>(HistoryDiff) {

    class HistoryViewHolder(val binding: RowItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(RowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = getItem(position)
        holder.binding.tvFavorTitle.text = history.prompt
        holder.binding.imgControl.setImageResource(R.drawable.ic_close)
        /**
         * Listeners are set again on each bind because a recycled holder would otherwise act on
         * the row it showed before.
         */
        holder.binding.root.setOnClickListener { onCopy(history) }
        holder.binding.imgControl.setOnClickListener { onDelete(history) }
    }

    private object HistoryDiff : DiffUtil.ItemCallback<History>() {
        /**
         * Equal ids mark the same row; areContentsTheSame then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean = oldItem == newItem
    }
}
