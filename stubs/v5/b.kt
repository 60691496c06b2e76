// Stand-in for Firebase Realtime Database's CustomClassMapper (firebase-database, not served) under its
// R8 name: f(value) is convertToPlainJavaTypes, a bean's properties as a map of plain values.
package v5

import com.google.gson.Gson

object b {
    private val GSON = Gson()

    @JvmStatic
    fun f(value: Any?): Any? = GSON.fromJson(GSON.toJsonTree(value), Any::class.java)
}
