package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences store ("app_prefs"). The Application calls [init] once at start, before
 * anything reads or writes it.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /** The stored flag, false when it was never written. */
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)
}
