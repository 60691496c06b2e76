// Stand-ins for RecyclerView internals (DefaultItemAnimator's pending lists, the view holder's
// package-private state and ItemHolderInfo) under the names the code uses.
package recycler

import android.view.View

abstract class ItemHolder(@JvmField val itemView: View) {
    private var recyclable = true
    private var removed = false

    fun setIsRecyclable(recyclable: Boolean) {
        this.recyclable = recyclable
    }

    fun isRemoved(): Boolean = removed
}

class ItemLocation(@JvmField val left: Int, @JvmField val top: Int)

abstract class ItemAnimator {
    @JvmField
    val pendingAdditions = ArrayList<ItemHolder>()

    @JvmField
    val pendingRemovals = ArrayList<ItemHolder>()

    abstract fun animateMove(holder: ItemHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean

    abstract fun resetAnimation(holder: ItemHolder)
}
