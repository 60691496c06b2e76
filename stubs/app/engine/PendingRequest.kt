// Stand-in for Firebase Realtime Database's core.ValueEventRegistration (firebase-database, not
// served): a listener registered at a path. `removed` is the SDK's zombied flag: once set, events
// still queued for it are dropped.
package app.engine

import app.cache.ResultCallback
import app.query.RequestKeyPath
import java.util.concurrent.atomic.AtomicBoolean

class PendingRequest(
    @JvmField val engine: RequestEngine,
    @JvmField val listener: ResultCallback,
    @JvmField val keyPath: RequestKeyPath
) {
    @JvmField
    var registered = false

    @JvmField
    val removed = AtomicBoolean()

    @JvmField
    var owner: PendingRequests? = null

    override fun equals(other: Any?): Boolean =
        other is PendingRequest && other.listener == listener && other.engine === engine &&
            other.keyPath == keyPath

    override fun hashCode(): Int = (listener.hashCode() * 31 + engine.hashCode()) * 31 + keyPath.hashCode()
}
