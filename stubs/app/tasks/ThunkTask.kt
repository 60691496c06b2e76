// Stand-in for Firebase Realtime Database's merged Callable (firebase-database, not served); kind 7
// is SyncTree.addEventRegistration's: it registers the request and returns the events to raise.
package app.tasks

import app.engine.PendingRequest
import app.engine.ResourceLoader
import java.util.concurrent.Callable

class ThunkTask(
    @JvmField val kind: Int,
    @JvmField val loader: ResourceLoader,
    @JvmField val request: PendingRequest
) : Callable<List<Runnable>> {
    override fun call(): List<Runnable> = loader.addRegistration(request)
}
