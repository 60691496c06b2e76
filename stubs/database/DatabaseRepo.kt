// Stand-in for Firebase Realtime Database's internal Repo and its PersistentConnection (not served
// here), under the names the code uses. Nothing is connected: auth actions go nowhere.
package database

import android.util.Log

class DatabaseRepo(@JvmField val connection: Connection) {
    @JvmField
    val operationLogger = Logger("RepoOperation")

    class Logger(private val tag: String) {
        fun debug(throwable: Throwable?, message: String) {
            Log.d(tag, message, throwable)
        }
    }

    class Connection {
        @JvmField
        val logger = Logger("PersistentConnection")

        @JvmField
        var authToken: String? = null

        fun isConnected(): Boolean = false

        fun upgradeAuth(force: Boolean) {}

        fun sendAction(action: String, isSensitive: Boolean, data: Map<*, *>, onComplete: Any?) {}
    }
}
