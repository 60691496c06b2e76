// Stand-in for Firebase Realtime Database's core.view.Change (firebase-database, not served): a child
// removed (1), added (2) or changed (4), with its new and old node.
package changes

import node.ChildKey
import node.IndexedNode

class ChildChange(
    @JvmField val eventType: Int,
    @JvmField val indexedNode: IndexedNode,
    @JvmField val childKey: ChildKey,
    @JvmField val oldIndexedNode: IndexedNode?
)
