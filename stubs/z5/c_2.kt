// Stand-in for Firebase Realtime Database's snapshot.ChildKey (firebase-database, not served) under the
// R8 name the issue-report code uses: a is the key, c(key) is fromString.
package z5

class c_2(@JvmField val a: String) {
    companion object {
        @JvmStatic
        fun c(key: String): c_2 = c_2(key)
    }
}
