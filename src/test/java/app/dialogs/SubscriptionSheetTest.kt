/*
 * Drives MainActivity under Robolectric until the subscription sheet tagged "rewardedAdSheet"
 * shows. openSheet marks the active network as having internet, turns on the artGenerationLimit
 * pref, types a prompt and clicks thirdButton. The tests then press the sheet's two buttons.
 * btnCancel must carry the single-time-plan label and start PremiumActivity. btnRestore, with a
 * rewarded unit id set, must grant one more generation, after which generating reaches
 * ArtworkResultActivity. With no unit id, btnRestore must toast "No fill." and leave generation
 * blocked.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import ai.art.image.photo.generator.views.activities.MainActivity
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import app.ads.AdsManager
import app.ads.RewardedAds
import app.prefs.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionSheetTest {

    @After
    fun noRewardedUnit() {
        // rewardedAdId is static, so an id set by one test would otherwise carry into later tests,
        // such as the no-fill test, which sets none.
        AdsManager.rewardedAdId = ""
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun generate(main: MainActivity) {
        main.binding.promptInput.setText("a cat in a hat")
        main.binding.thirdButton.performClick()
        idle()
    }

    /** Generate at the generation limit (online) opens the sheet on the main screen. */
    private fun openSheet(main: MainActivity): SubscriptionFragment {
        val connectivity = main.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaching the internet capability to activeNetwork is what makes the app see the device
        // as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // apply() updates the in-memory prefs at once, so the limit flag is already visible to the
        // click in generate().
        AppPrefs.sharedPreferences.edit().putBoolean("artGenerationLimit", true).apply()
        generate(main)
        // The cast throws if no fragment has this tag, so a sheet that never opened fails here
        // rather than at a later lookup.
        return main.supportFragmentManager.findFragmentByTag("rewardedAdSheet") as SubscriptionFragment
    }

    @Test
    fun theUnlockLabelFollowsThePriceListAndOpensPremium() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = openSheet(main)
        // The premium user's label product has two pricing phases: the single-time plan is offered.
        val label = sheet.requireView().requireViewById<Button>(R.id.btnCancel)
        assertEquals(main.getString(R.string.get_the_single_time_plan), label.text.toString())

        // Drops the starts recorded during setup, so nextStartedActivity returns only what the
        // click launches.
        shadowOf(main).clearNextStartedActivities()
        label.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun theRewardedAdsRewardAllowsTheNextGeneration() {
        // Set before the activity is built, so the sheet's btnRestore takes the rewarded-ad path
        // with a unit id.
        AdsManager.rewardedAdId = "test-rewarded-unit"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = openSheet(main)
        assertFalse(AppPrefs.isGenerationAllowed())

        sheet.requireView().requireViewById<Button>(R.id.btnRestore).performClick()
        // Runs the callbacks the click posted to the main looper, so the toast, prefs and ad state
        // are checked after they land.
        idle()
        assertEquals(main.getString(R.string.reward_earned), ShadowToast.getTextOfLatestToast())
        assertTrue(AppPrefs.isGenerationAllowed())
        // The shown ad is used up and the loader is gone.
        assertNull(RewardedAds.rewardedAd)
        assertFalse(RewardedAds.loadingDialog.value.isAdded)

        shadowOf(main).clearNextStartedActivities()
        // The same generate() that opened the sheet now gets past the limit.
        generate(main)
        assertEquals(ArtworkResultActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRewardedAdWithNoFillIsReportedAndTheSheetCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = openSheet(main)
        sheet.requireView().requireViewById<Button>(R.id.btnRestore).performClick()
        idle()
        // Without a unit id the click ends in this toast, generation stays blocked and the loading
        // dialog is gone.
        assertEquals("No fill.", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPrefs.isGenerationAllowed())
        assertFalse(RewardedAds.loadingDialog.value.isAdded)
    }
}
