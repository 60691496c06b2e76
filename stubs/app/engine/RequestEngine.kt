// Stand-in for Firebase Realtime Database's core.Repo (firebase-database, not served): the
// database's data, kept on this machine for the life of the process and seeded from
// firebase-seed.json (shipped in stubs/). Its work runs on the main thread, where the SDK also
// delivers events.
package app.engine

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.InputStreamReader

class RequestEngine(@JvmField val info: RequestTag) {
    @JvmField
    val infoLoader = ResourceLoader(this)

    @JvmField
    val syncLoader = ResourceLoader(this)

    /** Maps, lists, strings, booleans, longs and doubles; an empty node is null. */
    private var root: Any? = seed()

    /** Runs task on the main thread (the SDK's scheduleNow). */
    fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }

    /** Raises events returned by the loaders (the SDK's postEvents). */
    fun dispatchEvents(events: List<*>) {
        for (event in events) {
            (event as Runnable).run()
        }
    }

    fun valueAt(path: NodeFilter): Any? {
        var node = root
        for (key in path.segments) {
            node = (node as? Map<*, *>)?.get(key) ?: return null
        }
        return node
    }

    /** Stores value (null deletes) at path and tells the listeners whose data changed. */
    fun setValue(path: NodeFilter, value: Any?) {
        root = put(root, path.segments, plain(GSON.toJsonTree(value)))
        dispatchEvents(infoLoader.changed(path) + syncLoader.changed(path))
    }

    private fun put(node: Any?, keys: List<String>, value: Any?): Any? {
        if (keys.isEmpty()) return value
        val map = LinkedHashMap<String, Any?>()
        (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v }
        val child = put(map[keys[0]], keys.subList(1, keys.size), value)
        if (child == null) map.remove(keys[0]) else map[keys[0]] = child
        return map.ifEmpty { null }
    }

    private companion object {
        val GSON = Gson()

        fun seed(): Any? {
            val stream = RequestEngine::class.java.getResourceAsStream("/firebase-seed.json") ?: return null
            return InputStreamReader(stream, Charsets.UTF_8).use { plain(JsonParser.parseReader(it)) }
        }

        /** JSON as the SDK's getValue gives it: whole numbers as Long, others as Double. */
        fun plain(json: JsonElement): Any? = when {
            json.isJsonObject -> json.asJsonObject.entrySet()
                .mapNotNull { (k, v) -> plain(v)?.let { k to it } }.toMap(LinkedHashMap()).ifEmpty { null }
            json.isJsonArray -> json.asJsonArray.map { plain(it) }.ifEmpty { null }
            json.isJsonNull -> null
            json.asJsonPrimitive.isBoolean -> json.asBoolean
            json.asJsonPrimitive.isNumber -> json.asBigDecimal.let { n ->
                runCatching<Any> { n.longValueExact() }.getOrElse { n.toDouble() }
            }
            else -> json.asString
        }
    }
}
