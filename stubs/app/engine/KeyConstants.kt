// Stand-in for Firebase Realtime Database's core.Constants (firebase-database, not served):
// RESERVED_KEY = DOT_INFO, the first key of the database's own ".info" paths.
package app.engine

import app.keys.ChildKey

object KeyConstants {
    @JvmField
    val RESERVED_KEY = ChildKey(".info")
}
