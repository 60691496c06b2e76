// Stand-in for Firebase Realtime Database's core.RepoInfo (firebase-database, not served): which
// database an instance talks to. Here there is one, kept on this machine.
package app.engine

class RequestTag(@JvmField val url: String) {
    override fun equals(other: Any?): Boolean = other is RequestTag && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = url

    companion object {
        @JvmField
        val DEFAULT = RequestTag("local://database")
    }
}
