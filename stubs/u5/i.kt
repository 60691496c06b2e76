// Stand-in for Firebase Realtime Database's PushIdGenerator state (firebase-database, not served)
// under its R8 name: a is its random source, b the last push time, c the last 12 random digits.
package u5

import java.security.SecureRandom
import java.util.Random

object i {
    @JvmField
    val a: Random = SecureRandom()

    @JvmField
    var b: Long = 0L

    @JvmField
    val c = IntArray(12)
}
