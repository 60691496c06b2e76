/*
 * Starts the launcher activity declared in the manifest and checks where it routes and what
 * start-up state it leaves behind. launch() waits up to five seconds of wall time for an optional
 * condition, idling the main looper between short sleeps. It then advances the looper another 1.5
 * seconds and returns the splash with the next intent it started. Routing goes to the language
 * picker until key_is_language_set is true, then to onboarding until isFirstLaunch is false, then
 * to main. Remote values land in AdsManager statics, which @After resets.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.content.Intent
import android.os.Looper
import app.ads.AdType
import app.ads.AdsManager
import app.prefs.AppPrefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun resetAds() {
        AdsManager.enabledAdTypes.clear()
        AdsManager.genKey = ""
        AdsManager.nativeAdUnitId = ""
        AdsManager.interstitialAdId = ""
        AdsManager.appOpenAdId = ""
    }

    /** Starts the manifest's launcher activity, lets the start-up work run, and returns the screen it opened. */
    private fun launch(settled: () -> Boolean = { true }): Pair<SplashActivity, Intent> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Remote settings are fetched off the main thread; their handlers run on it.
        val deadline = System.currentTimeMillis() + 5000
        // The loop ends when the condition holds or the deadline passes. A timeout does not fail
        // here; the later assertions do.
        while (!settled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
        // Runs main-looper tasks posted with delays of up to 1.5 seconds, so the splash's next
        // start is recorded before it is read.
        looper.idleFor(Duration.ofMillis(1500))
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstLaunchRoutesToLanguageThenOnboardingThenMain() {
        val (splash, first) = launch()
        assertEquals(LanguageActivity::class.java.name, first.component!!.className)
        assertTrue(first.getBooleanExtra("splash", false))
        assertTrue(splash.isFinishing)

        // commit() writes synchronously, so the next launch reads the new flag.
        AppPrefs.sharedPreferences.edit().putBoolean("key_is_language_set", true).commit()
        assertEquals(OnboardingActivity::class.java.name, launch().second.component!!.className)

        AppPrefs.sharedPreferences.edit().putBoolean("isFirstLaunch", false).commit()
        assertEquals(MainActivity::class.java.name, launch().second.component!!.className)
    }

    @Test
    fun remoteValuesBillingAndTheLimitFlagAreSetAtStart() {
        val app = RuntimeEnvironment.getApplication()
        // A subscription stored earlier, while billing now finds nothing owned.
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true)
            .putString("packageName", "weeklySubscription").putBoolean("artGenerationLimit", false).commit()

        // Waits until genKey is filled, which shows that the remote values have been applied.
        launch { AdsManager.genKey.isNotEmpty() }

        // Expected values come from the test resource seed rather than being repeated in the test.
        val seed = JSONObject(javaClass.getResource("/remote-config-seed.json")!!.readText())
        assertEquals(seed.getString("genKey"), AdsManager.genKey)
        assertEquals(seed.getString("genValue"), AdsManager.genValue)
        assertEquals(seed.getString("imgValue"), AdsManager.imgValue)
        assertEquals(seed.getString("nativeAdUnitId"), AdsManager.nativeAdUnitId)
        assertEquals(seed.getString("interstitialAdId"), AdsManager.interstitialAdId)
        for (type in AdType.values()) {
            // optBoolean gives false for a missing key, so any ad type absent from the seed must
            // end up disabled.
            assertEquals(seed.optBoolean("isAdEnabled_${type.name}"), AdsManager.isAdEnabled(type))
        }
        // The database-side flag at the remote_config_link path reaches the prefs.
        val database = JSONObject(javaClass.getResource("/firebase-seed.json")!!.readText())
        // The database seed is keyed by the value of the remote_config_link string, and that flag
        // must be copied into prefs as true.
        assertEquals(database.getBoolean(app.getString(R.string.remote_config_link)), AppPrefs.getBoolean("artGenerationLimit"))
        assertTrue(AppPrefs.getBoolean("artGenerationLimit"))
        // Nothing owned: the stored subscription is cleared.
        assertFalse(AppPrefs.getBoolean("isSubscribed"))
        // The package name must be removed from prefs, not just blanked.
        assertFalse(AppPrefs.sharedPreferences.contains("packageName"))
    }
}
