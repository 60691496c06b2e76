// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database, not served): the
// default instance comes from an InstanceRegistry, as the SDK's component does, and reads and
// writes the database kept on this machine (app.engine.RequestEngine).
package app.cache

import app.engine.NodeFilter
import app.engine.ProviderConfig
import app.engine.RequestEngine
import app.engine.RequestTag
import app.executor.AppContext
import app.providers.ExecutorSupplier

class ComponentInstance(private val config: ProviderConfig, private val tag: RequestTag) {
    private var engine: RequestEngine? = null

    /** getReference(path): the node at a "/"-separated path. */
    @Synchronized
    fun setKey(path: String): CacheKey {
        val repo = engine ?: RequestEngine(tag).also { engine = it }
        return CacheKey(repo, NodeFilter.of(path))
    }

    /** getReference(path) under the name the settings test sign-in uses. */
    fun withMessage(path: String): CacheKey = setKey(path)

    companion object {
        private val registry by lazy {
            InstanceRegistry(AppContext("[DEFAULT]"), ExecutorSupplier(), ExecutorSupplier())
        }

        @JvmStatic
        fun getInstance(): ComponentInstance = registry.getOrCreate(RequestTag.DEFAULT)
    }
}
