// Stand-in for Firebase Realtime Database's core.view.QuerySpec (firebase-database, not served): a
// path with its query parameters.
package app.query

import app.engine.NodeFilter

class RequestKeyPath(@JvmField val path: NodeFilter, @JvmField val params: Priority) {
    fun isDefault(): Boolean = params === Priority.DEFAULT

    override fun equals(other: Any?): Boolean =
        other is RequestKeyPath && other.path == path && other.params === params

    override fun hashCode(): Int = path.hashCode() * 31 + params.hashCode()

    companion object {
        @JvmStatic
        fun forPath(path: NodeFilter): RequestKeyPath = RequestKeyPath(path, Priority.DEFAULT)
    }
}
