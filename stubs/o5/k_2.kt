// Stand-in for Firebase Realtime Database's Path iterator (firebase-database, not served) under its R8
// name: the path's keys, front first.
package o5

import u5.Path
import z5.c_2

class k_2(path: Path) : Iterator<Any?> {
    private val keys = path.segments.iterator()

    override fun hasNext(): Boolean = keys.hasNext()

    override fun next(): Any? = c_2(keys.next())
}
