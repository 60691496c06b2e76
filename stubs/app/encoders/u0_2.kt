// Stand-in for Firebase Realtime Database's PriorityUtilities (firebase-database, not served) under its
// R8 name: z(path, priority) is parsePriority; the local database keeps no priorities.
package app.encoders

import u5.Path

object u0_2 {
    @JvmStatic
    fun z(path: Path, priority: Any?): Any? = null
}
