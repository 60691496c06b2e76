// Stand-in for Firebase Realtime Database's core.Path (firebase-database, not served) as the
// issue-report code uses it: d(key) is child(key) and u() is getFront().
package u5

import z5.c_2

class Path(@JvmField val segments: List<String>) {
    fun d(key: c_2): Path = Path(segments + key.a)

    fun u(): c_2? = segments.firstOrNull()?.let(::c_2)

    override fun toString(): String = segments.joinToString("/", prefix = "/")
}
