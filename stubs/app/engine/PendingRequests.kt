// Stand-in for Firebase Realtime Database's core.ZombieEventManager (firebase-database, not
// served): the registrations of all listeners, so that one can be marked removed at once.
package app.engine

object PendingRequests {
    @JvmField
    val registrations = HashMap<PendingRequest, MutableList<PendingRequest>>()

    /** Records request under its own key and claims it, as CacheKey.enqueue does inline. */
    fun recordEventRegistration(request: PendingRequest) {
        synchronized(registrations) {
            registrations.getOrPut(request) { ArrayList() }.add(request)
            request.registered = true
            check(!request.removed.get() && request.owner == null)
            request.owner = this
        }
    }

    /** Marks the registrations equal to request removed and forgets them. */
    fun zombifyForRemove(request: PendingRequest) {
        synchronized(registrations) {
            registrations.remove(request)?.forEach { it.removed.set(true) }
        }
    }
}
