// Stand-in for Firebase Realtime Database's Utilities.hardAssert (not served here), under the name
// the code uses (arguments in the code's order).
package utilities

object Preconditions {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
