package app.launch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.functions.TriFunction

/**
 * List adapter of the regenerate sheet's lists. Each row is inflated by inflate (a BindingInflater)
 * and filled by bind with the row's binding, its item and its position.
 */
class ActivityLauncher(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Any,
    private val bind: TriFunction
) : RecyclerView.Adapter<ActivityLauncher.Row>() {

    /** The items shown, in row order. */
    var items: List<Any> = emptyList()
        private set

    class Row(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows these items in place of the current ones. */
    fun submit(list: List<Any>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(inflate(LayoutInflater.from(parent.context), parent, false) as ViewBinding)

    override fun onBindViewHolder(holder: Row, position: Int) {
        bind.a(holder.binding, items[position], position)
    }
}
