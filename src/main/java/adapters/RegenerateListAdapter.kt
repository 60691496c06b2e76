package adapters

import app.callbacks.BindingInflater
import app.functions.TriFunction

/**
 * List adapter of the regenerate sheet's lists: the pick-list adapter, with each row filled by bind
 * with the row's binding, its item and its position.
 */
class RegenerateListAdapter(
    inflate: BindingInflater,
    private val bind: TriFunction
) : PickListAdapter(inflate, { _: Any, _: Int -> }) {

    override fun onBindViewHolder(holder: PickListAdapter.Row, position: Int) {
        bind.a(holder.binding, items[position], position)
    }
}
