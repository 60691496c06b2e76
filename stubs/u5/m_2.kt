// Stand-in for Firebase Realtime Database's Validation.validateWritableObject (firebase-database, not
// served) under its R8 name: keys may not hold . # $ [ ] / or control characters.
package u5

object m_2 {
    @JvmStatic
    fun c(value: Any?) {
        if (value is Map<*, *>) {
            for ((key, child) in value) {
                val name = key as String
                if (name.isEmpty() || name.any { it in ".#$[]/" || it.code < 32 || it.code == 127 }) {
                    throw m5.b("Invalid key: $name. Keys must not contain '/', '.', '#', '$', '[', or ']'")
                }
                c(child)
            }
        }
    }
}
