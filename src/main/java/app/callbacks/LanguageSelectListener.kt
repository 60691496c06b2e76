/*
 * Handles clicks on LanguageActivity. Action 0 acts as back navigation, and any other action saves
 * the chosen language and moves on to the next screen. Saving sets a language-set flag in AppPrefs
 * and writes the language code to the "app_prefs" preferences file. It then applies the locale to
 * the JVM default and to the application resources before starting the next activity.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.LanguageActivity
import ai.art.image.photo.generator.views.activities.MainActivity
import ai.art.image.photo.generator.views.activities.OnboardingActivity
import android.content.Context
import android.content.Intent
import android.view.View
import app.prefs.AppPrefs
import java.util.Locale

class LanguageSelectListener(val activity: LanguageActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Nothing is saved or started until a language has been selected.
                val selectedLang = activity.selectedLanguage ?: return

                AppPrefs.sharedPreferences.edit().putBoolean("key_is_language_set", true).apply()

                val context = activity.applicationContext

                context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    .edit().putString("selected_language", selectedLang.code).apply()

                val locale = Locale(selectedLang.code)
                // Setting both the default locale and the application resource configuration lets
                // resources loaded afterward use the chosen language.
                Locale.setDefault(locale)

                val resources = context.resources
                val config = resources.configuration
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
                // After a splash launch, a first launch goes to onboarding and finishes this
                // activity, since isFirstLaunch defaults to true when it is missing. Every other
                // path starts MainActivity with a cleared task, which also removes this activity.
                if (activity.splashLaunch) {
                    if (AppPrefs.sharedPreferences.getBoolean("isFirstLaunch", true)) {
                        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                        activity.finish()
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
            }
        }
    }
}
