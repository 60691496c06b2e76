// Stand-ins for Firebase Realtime Database snapshot types (firebase-database, not served) under the
// names the code uses: ChildKey, ChildrenNode (the Node interface), NamedNode, IndexedNode,
// QueryIndex (Index) and EmptyNode (as the priority index). A node holds plain data as the local
// database keeps it: maps for children, otherwise a String, Boolean, Long or Double; null is empty.
package node

import query.NodeFilter

class ChildKey(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is ChildKey && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}

open class ChildrenNode(private val value: Any?) : Iterable<NamedNode> {
    fun getValue(): Any? = value

    fun isEmpty(): Boolean = value == null

    fun isLeafNode(): Boolean = value != null && value !is Map<*, *>

    fun hasChild(key: ChildKey): Boolean = (value as? Map<*, *>)?.containsKey(key.name) == true

    fun getImmediateChild(key: ChildKey): ChildrenNode = ChildrenNode((value as? Map<*, *>)?.get(key.name))

    fun getChild(path: NodeFilter): ChildrenNode =
        path.segments.fold(this) { node, key -> node.getImmediateChild(ChildKey(key)) }

    /** The local database keeps no priorities, so the node stays as it is. */
    fun updatePriority(priority: ChildrenNode): ChildrenNode = this

    override fun iterator(): Iterator<NamedNode> =
        ((value as? Map<*, *>) ?: emptyMap<Any, Any>()).entries
            .map { (key, child) -> NamedNode(ChildKey(key as String), ChildrenNode(child)) }.iterator()

    override fun equals(other: Any?): Boolean = other is ChildrenNode && other.value == value

    override fun hashCode(): Int = value.hashCode()
}

class NamedNode(@JvmField val name: ChildKey, @JvmField val node: ChildrenNode)

open class QueryIndex

class EmptyNode private constructor() : QueryIndex() {
    companion object {
        @JvmField
        val instance = EmptyNode()
    }
}

class IndexedNode(@JvmField val node: ChildrenNode, @JvmField val index: QueryIndex, @JvmField val indexed: Any? = null) {
    /** This node with key's child set to child (removed when child is empty). */
    fun updateChild(key: ChildKey, child: ChildrenNode): IndexedNode {
        val map = LinkedHashMap<Any?, Any?>((node.getValue() as? Map<*, *>) ?: emptyMap<Any, Any>())
        if (child.isEmpty()) map.remove(key.name) else map[key.name] = child.getValue()
        return IndexedNode(ChildrenNode(map.ifEmpty { null }), index)
    }
}
