/*
 * Opens settings the way the main screen's second icon does, then checks each row's action, the
 * rating dialog's branching by star count, the sign-in validation messages, and the native ad
 * frame. Intents aimed at other apps resolve only after installHandlerFor registers a fake
 * resolver, so each test chooses whether a browser, share or mail target exists. The sign-in test
 * seeds an account through the shared ComponentInstance store and clears it in a finally block.
 * The ad test switches native ads on through AdsManager statics, which @After empties so later
 * tests start with no ads.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdType
import app.ads.AdsManager
import app.cache.ComponentInstance
import app.galrera.ui.RatingDialog
import com.google.android.gms.ads.nativead.NativeAdView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @After
    fun resetAds() {
        AdsManager.enabledAdTypes.clear()
        AdsManager.nativeAdUnitIdAlt = ""
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Settings as the main screen's settings button opens it. */
    private fun openSettings(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.secondIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Lets intents like this one resolve, as an installed app would. */
    private fun installHandlerFor(activity: SettingsActivity, intent: Intent) {
        // A ResolveInfo with a made-up package and class name is enough for the package manager to
        // report a match for intents like this one.
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "handler.app"; name = "Handler" }
        })
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls yield successive
     * starts and each click below can be checked in turn.
     */
    private fun started(activity: SettingsActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun eachRowStartsItsScreenOrIntent() {
        val settings = openSettings()
        // The store listing URL is built from the package name. Both the share text and the
        // high-rating path are expected to use it.
        val store = "https://play.google.com/store/apps/details?id=" + settings.packageName
        installHandlerFor(settings, Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.privacy_policy))))
        installHandlerFor(settings, Intent(Intent.ACTION_SEND).setType("text/plain"))
        installHandlerFor(settings, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        val binding = settings.binding

        click(binding.tvGeneral)
        assertEquals(LanguageActivity::class.java.name, started(settings).component!!.className)
        click(binding.tvRank)
        assertEquals(PremiumActivity::class.java.name, started(settings).component!!.className)
        click(binding.nvUnifiedManager)
        assertEquals(PremiumActivity::class.java.name, started(settings).component!!.className)
        click(binding.tvUserADR)
        assertEquals(settings.getString(R.string.privacy_policy), started(settings).dataString)
        click(binding.nvAlgorithm)
        // The share row wraps a text/plain send in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        val chooser = started(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This class-typed getParcelableExtra overload exists from API 33, so the test needs an
        // SDK at that level or higher.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hey, check out this app: $store", share.getStringExtra(Intent.EXTRA_TEXT))
        click(binding.tvLeaderboard)
        val mail = started(settings)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        click(binding.navMainButton)
        assertEquals(TutorialActivity::class.java.name, started(settings).component!!.className)
        click(binding.nvBodyColor)
        // The rating row shows a RatingDialog fragment instead of starting an activity.
        assertTrue(settings.supportFragmentManager.fragments.any { it is RatingDialog })

        click(binding.ivFace)
        assertTrue(settings.isFinishing)
    }

    /** Opens the rating dialog from its row, with its five rows laid out. */
    private fun rate(settings: SettingsActivity): RatingDialog {
        click(settings.binding.nvBodyColor)
        val dialog = settings.supportFragmentManager.fragments.single { it is RatingDialog } as RatingDialog
        // The dialog's list is measured and laid out at 1080 by 400 so its five rows exist as
        // children for getChildAt.
        val list = dialog.binding!!.third as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return dialog
    }

    @Test
    fun fourOrFiveStarsOpenTheStoreListingFewerOpenAMailDraft() {
        val settings = openSettings()
        val store = "https://play.google.com/store/apps/details?id=" + settings.packageName

        // Five stars are chosen at first; the highlight follows once the rows are laid out.
        var dialog = rate(settings)
        val rows = (0 until 5).map { (dialog.binding!!.third as RecyclerView).getChildAt(it) }
        assertEquals(listOf("Worst", "Poor", "Average", "Good", "Super"), rows.map { it.findViewById<TextView>(R.id.title)!!.text.toString() })
        // The centre pixel of each face bitmap is sampled. Five distinct values show that every
        // row has its own image.
        assertEquals(5, rows.map { (it.findViewById<ImageView>(R.id.image)!!.drawable as BitmapDrawable).bitmap.let { face -> face.getPixel(face.width / 2, face.height / 2) } }.toSet().size)
        // Advancing the clock 500 ms lets the highlight on the preselected fifth row settle at a
        // scale of 1.3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1.3f, (dialog.binding!!.third as RecyclerView).getChildAt(4).scaleX, 0.01f)
        // Submitting with five stars opens the store listing and dismisses the dialog.
        click(dialog.binding!!.first as View)
        assertEquals(store, started(settings).dataString)
        assertFalse(dialog.isAdded)

        // Two stars, with no mail app installed: nothing starts and the app says so.
        dialog = rate(settings)
        click((dialog.binding!!.third as RecyclerView).getChildAt(1))
        assertEquals(1, dialog.selectedIndex)
        click(dialog.binding!!.first as View)
        assertNull(shadowOf(settings).nextStartedActivity)
        assertEquals("No app found to handle this action", ShadowToast.getTextOfLatestToast())

        // Once mail resolves, index 3 (four stars) still goes to the store, while index 2 (three
        // stars) drafts a mail whose text names the rating.
        installHandlerFor(settings, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        dialog = rate(settings)
        click((dialog.binding!!.third as RecyclerView).getChildAt(3))
        click(dialog.binding!!.first as View)
        assertEquals(store, started(settings).dataString)
        dialog = rate(settings)
        click((dialog.binding!!.third as RecyclerView).getChildAt(2))
        click(dialog.binding!!.first as View)
        val mail = started(settings)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Rating: 3 star"))
    }

    /**
     * Fills the email and password fields and resets toasts so an older message cannot be
     * returned. It then fires the done action on the password field and returns the latest toast
     * text, or null if none was shown.
     */
    private fun signIn(settings: SettingsActivity, email: String, password: String): String? {
        settings.binding.questName.setText(email)
        settings.binding.tvOnlineCounting.setText(password)
        ShadowToast.reset()
        settings.binding.tvOnlineCounting.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun testSignInIsRefusedWithTheCodesMessages() {
        val settings = openSettings()
        // With no network capability reported, even empty fields get the no-network message.
        assertEquals(settings.getString(R.string.noNet_Red), signIn(settings, "", ""))

        val connectivity = settings.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Marks the active network as having internet, so sign-in moves on to the account lookup.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The shipped database holds no test account.
        assertEquals("unable to sign in, please try again", signIn(settings, "", ""))

        // The account is stored under the key held in the networkConnected string resource.
        val account = ComponentInstance.getInstance().setKey(settings.getString(R.string.networkConnected))
        account.setValue(mapOf("testSignInEmail" to "reviewer@test.example", "testSignInPassword" to "secret"))
        idle()
        try {
            assertEquals("Email cannot be empty", signIn(settings, "", "secret"))
            assertEquals("Password cannot be empty", signIn(settings, "reviewer@test.example", ""))
            assertEquals("Invalid Email", signIn(settings, "someone@test.example", "secret"))
            assertEquals("Invalid Password", signIn(settings, "reviewer@test.example", "wrong"))
            // None of the rejected attempts marks the user as subscribed.
            assertFalse(app.prefs.AppPrefs.getBoolean("isSubscribed"))
        } finally {
            // Clearing the value in finally leaves the shared store empty even when an assertion
            // fails.
            account.setValue(null)
            idle()
        }
    }

    @Test
    fun withNativeAdsOnTheSettingsFrameHoldsTheAd() {
        AdsManager.enabledAdTypes.add(AdType.NATIVE)
        // Both settings are made: the native type is enabled and the alternate unit id is
        // non-empty. The test then expects the container to show a NativeAdView.
        AdsManager.nativeAdUnitIdAlt = "settings-native"
        val settings = openSettings()
        idle()

        val frame = settings.binding.container
        assertEquals(View.VISIBLE, frame.visibility)
        assertTrue(frame.getChildAt(0) is NativeAdView)
    }
}
