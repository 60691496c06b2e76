// Stand-in for Firebase Realtime Database's core.SyncTree (firebase-database, not served): the
// listeners registered with a database and the events that give them its data.
package app.engine

import app.cache.AuthError
import app.config.ConfigRequest
import app.query.RequestKeyPath
import nodes.IndexedNode
import nodes.Node
import java.util.concurrent.Callable

class ResourceLoader(private val engine: RequestEngine) {
    @JvmField
    val store = Store()

    private val registrations = ArrayList<PendingRequest>()

    /** Registers request; the returned event gives it the current value at its path. */
    fun addRegistration(request: PendingRequest): List<Runnable> {
        registrations.add(request)
        return listOf(event(request))
    }

    /** Unregisters request. The local database raises no errors, so there is no cancel event. */
    fun removeRegistration(keyPath: RequestKeyPath, request: PendingRequest, error: AuthError?): List<Runnable> {
        registrations.removeAll { it == request && it.keyPath == keyPath }
        return emptyList()
    }

    /** Events for the listeners whose data a write at path changed: at, above or below it. */
    fun changed(path: NodeFilter): List<Runnable> =
        registrations.filter { it.keyPath.path.overlaps(path) }.map(::event)

    private fun event(request: PendingRequest) = Runnable {
        if (!request.removed.get()) {
            val value = engine.valueAt(request.keyPath.path)
            request.listener.onError(ConfigRequest(IndexedNode(Node(value))))
        }
    }

    /** Stand-in for the SDK's PersistenceManager: nothing is cached on disk, a transaction just runs. */
    class Store {
        fun runInTransaction(task: Callable<*>): Any? = task.call()
    }
}
