/*
 * Handles three language-screen callbacks by index. Index 0 places a loaded native ad, 1 logs a
 * failed ad load, and any other index handles a back press. On back, a splash launch records the
 * language as set, switches to English and moves on. Any other launch finishes the activity.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.LanguageActivity
import ai.art.image.photo.generator.views.activities.MainActivity
import ai.art.image.photo.generator.views.activities.OnboardingActivity
import android.content.Intent

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.google.android.gms.ads.LoadAdError
import app.ads.NativeAdSize
import app.prefs.AppPrefs

import com.bumptech.glide.inflateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.Locale

class LanguageActivityCallback(private val activity: LanguageActivity, private val index: Int) :
        Function1<Any?, Unit> {
    override fun invoke(x: Any?) {
        when (index) {
            0 -> {
                val nativeAd: NativeAd = x as NativeAd
                // Old views are removed first so each new ad replaces the previous one instead of
                // stacking on it. Visibility 0 then shows the container.
                activity.binding.nativeAdContainer.removeAllViews()
                val adView: NativeAdView = inflateNativeAdView(NativeAdSize.LARGE, activity, nativeAd, activity.binding.nativeAdContainer)
                activity.binding.nativeAdContainer.addView(adView)
                activity.binding.nativeAdContainer.visibility = View.VISIBLE
            }
            1 -> {
                val error: LoadAdError = x as LoadAdError
                Log.d(activity.logTag, "Native Banner failed: ${error.message}")
            }
            else -> {
                val addCallback: OnBackPressedCallback = x as OnBackPressedCallback
                if (activity.splashLaunch) {
                    // Two stores are written: the language-set flag through AppPrefs, and the
                    // language code in the app_prefs file.
                    AppPrefs.sharedPreferences.edit().putBoolean("key_is_language_set", true).apply()

                    val applicationContext: Context = activity.applicationContext
                    val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("selected_language", "en").apply()
                    val en = Locale("en")
                    // English becomes the JVM default and is applied to the application resources'
                    // configuration; then the screen moves on as Done does.
                    Locale.setDefault(en)
                    val resources: Resources = applicationContext.resources
                    val configuration: Configuration = resources.configuration
                    configuration.setLocale(en)
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                    val next = if (AppPrefs.sharedPreferences.getBoolean("isFirstLaunch", true)) OnboardingActivity::class.java else MainActivity::class.java
                    activity.startActivity(Intent(activity, next))
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
