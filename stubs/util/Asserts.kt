// Stand-in for Firebase Realtime Database's Utilities.hardAssert (not served here), under the name
// the code uses.
package util

object Asserts {
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
