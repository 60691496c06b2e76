// Stand-in for Firebase Realtime Database's core.Path (firebase-database, not served): a path of
// child keys from the database root.
package app.engine

import app.keys.ChildKey

class NodeFilter(@JvmField val segments: List<String>) {
    fun getParent(): NodeFilter? =
        if (segments.isEmpty()) null else NodeFilter(segments.subList(0, segments.size - 1))

    fun isEmpty(): Boolean = segments.isEmpty()

    fun getFront(): ChildKey? = segments.firstOrNull()?.let(::ChildKey)

    fun getBack(): ChildKey? = segments.lastOrNull()?.let(::ChildKey)

    /** True when one of the two paths is the other or lies under it. */
    fun overlaps(other: NodeFilter): Boolean {
        val common = minOf(segments.size, other.segments.size)
        return segments.subList(0, common) == other.segments.subList(0, common)
    }

    override fun equals(other: Any?): Boolean = other is NodeFilter && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = segments.joinToString("/", prefix = "/")

    companion object {
        /** The path of a "/"-separated string; empty segments are skipped. */
        @JvmStatic
        fun of(path: String): NodeFilter = NodeFilter(path.split('/').filter { it.isNotEmpty() })
    }
}
