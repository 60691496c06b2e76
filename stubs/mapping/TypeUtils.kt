// Stand-in for Firebase Realtime Database's core.utilities.encoding.CustomClassMapper
// (firebase-database, not served) for the plain values the local database holds:
// castTo(type, value) = convertToCustomClass(value, type).
package mapping

import app.cache.KeyEncodingException

object TypeUtils {
    @JvmStatic
    fun castTo(type: Class<*>?, value: Any?): Any? {
        if (value == null) return null
        if (type != null && type.kotlin.javaObjectType.isInstance(value)) return value
        throw KeyEncodingException("Failed to convert value of type ${value.javaClass.name} to ${type?.name}")
    }
}
