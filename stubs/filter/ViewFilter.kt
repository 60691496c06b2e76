// Stand-ins for Firebase Realtime Database's core.view.filter.NodeFilter and its CompleteChildSource
// (firebase-database, not served), under the names the code uses (updatePriority is removeChild,
// filtersNodes is isEnabled, getIndexedFilter is getSelf).
package filter

import events.ChangeCallback
import node.ChildKey
import node.ChildrenNode
import node.IndexedNode
import node.QueryIndex
import query.NodeFilter

interface QueryParams

interface ViewFilter {
    fun updateChild(
        indexedNode: IndexedNode,
        childKey: ChildKey,
        newChildNode: ChildrenNode,
        optChildNode: NodeFilter,
        optChildNodeBase: QueryParams,
        accumulator: ChangeCallback?
    ): IndexedNode

    fun updateFullNode(indexNode: IndexedNode, fullNode: IndexedNode, accumulator: ChangeCallback?): IndexedNode

    fun removeChild(indexedNode: IndexedNode, child: ChildrenNode): IndexedNode

    fun isEnabled(): Boolean

    fun getIndex(): QueryIndex

    fun getSelf(): ViewFilter
}
