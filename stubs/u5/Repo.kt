// Stand-in for Firebase Realtime Database's core.Repo (firebase-database, not served) as the
// issue-report code reaches it: b_2 is its server clock and i(task) is scheduleNow. It wraps the
// local database (app.engine.RequestEngine), whose writes run on the main thread.
package u5

import app.engine.RequestEngine

class Repo(@JvmField val engine: RequestEngine) {
    @JvmField
    val b_2 = Clock()

    fun i(task: Runnable) {
        engine.post(task)
    }

    /** The server clock: this machine's time, as the local database has no server offset. */
    class Clock {
        fun millis(): Long = System.currentTimeMillis()
    }
}
