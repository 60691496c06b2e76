package base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Base of the app's screens. Each screen starts in the language the user picked (stored by the
 * language screen as "selected_language" in "app_prefs"); without a stored pick the system
 * language stays.
 */
open class ActivityHost : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val code = newBase.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .getString("selected_language", null)
        if (code == null) {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
