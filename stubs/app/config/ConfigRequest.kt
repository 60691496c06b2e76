// Stand-in for two Firebase Realtime Database classes (firebase-database, not served) that the code
// names alike: the DataSnapshot a ResultCallback receives (its indexedNode), and the one-shot
// listener of addListenerForSingleValueEvent that CacheKey.enqueue registers (kind 7), which
// unregisters itself and then passes the outcome on.
package app.config

import app.cache.AuthError
import app.cache.CacheKey
import app.cache.ResultCallback
import nodes.IndexedNode

class ConfigRequest private constructor(
    @JvmField val indexedNode: IndexedNode?,
    private val query: CacheKey?,
    private val listener: ResultCallback?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : ResultCallback {
    /** A snapshot of the data at a path. */
    constructor(indexedNode: IndexedNode) : this(indexedNode, null, null, 0, false)

    /** The one-shot listener for listener at query; flag is false wherever the code builds one. */
    constructor(query: CacheKey, listener: ResultCallback, kind: Int, flag: Boolean) :
        this(null, query, listener, kind, flag)

    override fun onResult(result: AuthError) {
        query!!.removeEventListener(this)
        listener!!.onResult(result)
    }

    override fun onError(error: ConfigRequest) {
        query!!.removeEventListener(this)
        listener!!.onError(error)
    }
}
