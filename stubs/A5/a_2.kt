// Stand-in for Firebase Realtime Database's ValidationPath (firebase-database, not served) under its R8
// name: a holds the path's keys and b its byte length; c() checks the path's limits and i(value)
// the value written there. h(key) is a key's UTF-8 length.
package A5

class a_2 {
    @JvmField
    var a: MutableList<Any?> = ArrayList()

    @JvmField
    var b = 0

    fun c() {
        if (b > 768) throw m5.b("Data has a key path longer than 768 bytes ($b).")
        if (a.size > 32) throw m5.b("Path specified exceeds the maximum depth that can be written (32).")
    }

    /** The local database takes any plain value; keys are checked by u5.m_2. */
    fun i(value: Any?) {}

    companion object {
        @JvmStatic
        fun h(key: CharSequence): Int = key.toString().toByteArray(Charsets.UTF_8).size
    }
}
