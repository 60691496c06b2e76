// Stand-in for Firebase Realtime Database's snapshot.ChildKey (firebase-database, not served): one
// key of a path.
package app.keys

class ChildKey(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is ChildKey && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
