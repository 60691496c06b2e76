// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database, not served) as the test
// sign-in reads it: the plain data at a path, wrapped as an IndexedNode, and its children.
package snapshot

import node.ChildrenNode
import node.EmptyNode
import node.IndexedNode

class ConfigRequest(private val value: Any?) {
    /** The snapshot a database listener receives (app.config.ConfigRequest). */
    constructor(snapshot: app.config.ConfigRequest) : this(snapshot.indexedNode?.node?.getValue())

    val node: Any
        get() = IndexedNode(ChildrenNode(value), EmptyNode.instance)

    fun hasChild(path: String): Boolean = (value as? Map<*, *>)?.containsKey(path) == true

    fun child(path: String): ConfigRequest = ConfigRequest((value as? Map<*, *>)?.get(path))
}
