// Stand-in for Firebase Realtime Database's Utilities.hardAssert (firebase-database, not served) under
// its R8 name.
package u5

object l_2 {
    @JvmStatic
    fun c(condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed")
    }
}
