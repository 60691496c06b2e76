/*
 * Exercises the premium screen, opened the way the main screen's first icon opens it. A static
 * test hook on PlayBillingClient decides whether a purchase counts as paid. The tests check the
 * plan labels built from billing prices, how picking a plan switches the info text and the offer
 * badge, and that opening with nothing owned clears a stored subscription. They also check that a
 * paid weekly purchase stores its package and closes the screen, and where the terms links lead.
 * @After sets the shared hook back to false so one paid test does not leak into the next.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.prefs.AppPrefs
import billingclient.PlayBillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @After
    fun unpaid() {
        PlayBillingClient.TestHook.paid = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the premium screen from the main screen's premium button, with the billing answers in. */
    private fun openPremium(): PremiumActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.firstIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component?.className)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // Idling lets the billing answers (prices and the owned-purchase check) arrive before the
        // bindings are read.
        idle()
        return premium
    }

    @Test
    fun thePlansShowTheBillingPricesAndFollowThePick() {
        val premium = openPremium()
        val binding = premium.binding
        // These exact strings follow from the prices the billing client reports under test.
        assertEquals("Lifetime: $29.99, pay once", binding.cbOneTypeText.text.toString())
        assertEquals("Weekly: $4.99, cancel anytime", binding.threeTypeButtonText.text.toString())

        // Picking the second plan clears the first-plan flag and unchecks its radio button.
        binding.secondPlanCard.performClick()
        assertFalse(premium.isFirstPlanSelected)
        assertFalse(binding.firstPlanButton.isChecked)
        // The weekly plan's price list starts with an offer week: the badge and the offer text show.
        assertEquals(premium.getString(R.string.weekly_subscription), binding.subscriptionInfo.text.toString())
        assertEquals(View.VISIBLE, binding.offerBadge.visibility)

        binding.firstPlanCard.performClick()
        assertTrue(premium.isFirstPlanSelected)
        assertEquals(premium.getString(R.string.unlimited_subscription), binding.subscriptionInfo.text.toString())
    }

    @Test
    fun restoreFindsNothingAndSubscribingEndsUnpaid() {
        // Stale values are stored so the test can prove that opening the screen clears them.
        // apply() writes to disk later, but the in-memory preferences see the change at once.
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true).putString("packageName", "stale").apply()
        val premium = openPremium()
        // Nothing is owned: the stored subscription is cleared.
        assertFalse(AppPrefs.getBoolean("isSubscribed"))
        assertEquals(null, AppPrefs.sharedPreferences.getString("packageName", null))

        // With the hook unpaid, subscribing leaves the user unsubscribed and the screen open.
        premium.binding.saveButton.performClick()
        idle()
        assertFalse(AppPrefs.getBoolean("isSubscribed"))
        assertFalse(premium.isFinishing)
    }

    @Test
    fun aPaidPurchaseStoresWhatWasBoughtAndCloses() {
        // Set before opening, so the screen's billing client already answers purchases as paid.
        PlayBillingClient.TestHook.paid = true
        val premium = openPremium()
        premium.binding.secondPlanCard.performClick()
        premium.binding.saveButton.performClick()
        idle()
        assertTrue(AppPrefs.getBoolean("isSubscribed"))
        assertEquals(
            premium.getString(R.string.weekly_subscription_package),
            AppPrefs.sharedPreferences.getString("packageName", null)
        )
        assertTrue(premium.isFinishing)
    }

    @Test
    fun theLinksOpenTheTermsAndThePrivacyPages() {
        val premium = openPremium()
        val view = premium.requireViewById<TextView>(R.id.premiumTermsLinks)
        val text = view.text as Spanned
        // Sorted by start so the clicks go in text order, and each click's started intent URI is
        // collected for comparison with the terms and privacy strings.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .map {
                it.onClick(view)
                shadowOf(premium).nextStartedActivity.data.toString()
            }
        assertEquals(listOf(premium.getString(R.string.terms_of_use_url), premium.getString(R.string.privacy_policy)), opened)
        // The back button finishes the screen.
        premium.binding.imgBackButton.performClick()
        assertTrue(premium.isFinishing)
    }
}
