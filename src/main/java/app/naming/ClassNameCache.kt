/*
 * Memoizes each class's JVM name in a concurrent map, storing an entry on the first lookup.
 */
package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    val cache = ConcurrentHashMap<KClass<*>, String>()

    fun nameOf(c: KClass<*>): String =
        cache[c] ?: c.java.name.also { cache[c] = it }
}
