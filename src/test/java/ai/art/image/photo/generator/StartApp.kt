package ai.art.image.photo.generator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.imageapi.ImageApiServer
import java.io.File
import java.net.BindException
import java.time.Duration

/**
 * Starts the app in its host (see README, "Start the app"); not part of the test run, which takes
 * only *Test classes. Robolectric launches the manifest's launcher activity with the stand-ins
 * running, runs the main looper, follows each activity the app starts, and prints each screen
 * reached: the activity and its texts on screen ([description] for a view shown by its description).
 * -Dstart.tap=Spanish,Done,... taps, in order, the views showing those texts when the app waits.
 * The app's preferences are kept in target/start-app/ between runs, as an installed app keeps
 * them; -Dstart.fresh=true starts as a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val state = File("target/start-app/prefs.json")

    @Test
    fun start() {
        if (System.getProperty("start.fresh") == "true") state.delete()
        restorePrefs()
        val seed = JSONObject(javaClass.getResource("/remote-config-seed.json")!!.readText())
        val server = try {
            ImageApiServer(8765, seed.getString("genKey"), seed.getString("genValue"),
                seed.getString("imgKey"), seed.getString("imgValue")).start()
        } catch (e: BindException) {
            println("(image API: port 8765 is taken, the one running there is used)")
            null
        }
        val taps = System.getProperty("start.tap", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        try {
            var controller = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            var shown = false
            while (true) {
                settle(controller.get())
                val started = shadowOf(controller.get()).nextStartedActivity
                // A screen is shown once it has settled, and again after a tap that leaves it up.
                if (started == null || !shown) show(controller.get())
                shown = true
                if (started == null) {
                    val label = taps.removeFirstOrNull() ?: break
                    val target = find(controller.get().window.decorView, label)
                    println("-- tap \"$label\"" + if (target == null) ": not on screen" else "")
                    if (target == null) break
                    target.performClick()
                } else if (started.component?.packageName == app.packageName) {
                    val previous = controller
                    controller = open(started)
                    shown = false
                    previous.pause().stop()
                    if (previous.get().isFinishing) previous.destroy()
                } else {
                    println("-- opens ${started.action} ${started.dataString}")
                }
            }
        } finally {
            server?.stop()
            savePrefs()
        }
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper (up to 6 s of its clock) and lets background work land, until a start is asked. */
    private fun settle(activity: Activity) {
        repeat(60) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
            if (shadowOf(activity).peekNextStartedActivity() != null) return
        }
    }

    private fun show(activity: Activity) {
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        println("== ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
    }

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun label(view: View): String? = when {
        view is TextView && view.text.isNotBlank() -> view.text.toString()
        view.isClickable && !view.contentDescription.isNullOrBlank() -> "[${view.contentDescription}]"
        else -> null
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!onScreen(view)) return
        label(view)?.let { texts.add(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    /** The on-screen view showing text (or described by it); a tap goes to its clickable ancestor. */
    private fun find(view: View, text: String): View? {
        if (!onScreen(view)) return null
        val shown = label(view)?.removeSurrounding("[", "]")
        if (shown.equals(text, ignoreCase = true)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return target ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun prefsFiles(): Set<String> =
        (File(app.dataDir, "shared_prefs").list()?.map { it.removeSuffix(".xml") } ?: emptyList()).toSet() + "app_prefs"

    private fun savePrefs() {
        val out = JSONObject()
        for (name in prefsFiles()) {
            val entries = JSONObject()
            for ((key, value) in app.getSharedPreferences(name, Context.MODE_PRIVATE).all) {
                val type = when (value) {
                    is Boolean -> "boolean"; is Int -> "int"; is Long -> "long"; is Float -> "float"
                    is Set<*> -> "set"; else -> "string"
                }
                entries.put(key, JSONArray().put(type).put(if (value is Set<*>) JSONArray(value) else value))
            }
            out.put(name, entries)
        }
        state.parentFile?.mkdirs()
        state.writeText(out.toString(2))
    }

    private fun restorePrefs() {
        if (!state.exists()) return
        val saved = JSONObject(state.readText())
        for (name in saved.keys()) {
            val entries = saved.getJSONObject(name)
            val editor = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            for (key in entries.keys()) {
                val entry = entries.getJSONArray(key)
                when (entry.getString(0)) {
                    "boolean" -> editor.putBoolean(key, entry.getBoolean(1))
                    "int" -> editor.putInt(key, entry.getInt(1))
                    "long" -> editor.putLong(key, entry.getLong(1))
                    "float" -> editor.putFloat(key, entry.getDouble(1).toFloat())
                    "set" -> entry.getJSONArray(1).let { a -> editor.putStringSet(key, (0 until a.length()).map(a::getString).toSet()) }
                    else -> editor.putString(key, entry.getString(1))
                }
            }
            editor.commit()
        }
    }
}
