// Stand-in for Firebase Realtime Database's Utilities.hardAssert (firebase-database, not served), with
// the message first.
package checks

object Preconditions {
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
