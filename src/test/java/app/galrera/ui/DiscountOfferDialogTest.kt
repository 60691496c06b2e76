/*
 * Shows DiscountOfferDialog over a MainActivity and reads its DetailCardBinding. detail2 holds the
 * price, and subtitle, detail1 and detail3 are read as the hours, minutes and seconds of a
 * countdown. One test checks a weekly user's price and that five seconds of looper time take about
 * five seconds off the countdown. The other test buys as a monthly user through mainPageSpinner,
 * first with PlayBillingClient.TestHook.paid false and then true. Static state
 * (PromptRepository.started, App.userType, TestHook.paid) is reset around each test.
 */
package app.galrera.ui

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.di.App
import ai.art.image.photo.generator.views.activities.MainActivity
import android.os.Looper
import app.prefs.AppPrefs
import app.prompts.PromptRepository
import app.ui.binding.DetailCardBinding
import billingclient.PlayBillingClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscountOfferDialogTest {

    @Before
    fun freshCountdown() {
        // A new app process starts the offer's countdown anew.
        PromptRepository.started = false
    }

    @After
    fun reset() {
        App.userType = UserType.WEEKLY
        // userType and TestHook.paid are static, so without this reset a monthly or paid state
        // would leak into the next test.
        PlayBillingClient.TestHook.paid = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showOffer(): DiscountOfferDialog {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DiscountOfferDialog().show(host.supportFragmentManager, "discount")
        idle()
        return host.supportFragmentManager.findFragmentByTag("discount") as DiscountOfferDialog
    }

    /**
     * toInt() throws on non-digit text. For example, subtitle 1, detail1 59 and detail3 58 give
     * 3600 + 3540 + 58 = 7198 seconds.
     */
    private fun secondsLeft(b: DetailCardBinding): Int =
        b.subtitle.text.toString().toInt() * 3600 + b.detail1.text.toString().toInt() * 60 + b.detail3.text.toString().toInt()

    @Test
    fun theOfferShowsItsPriceAndItsCountdownDecreases() {
        val offer = showOffer()
        val b = offer.binding!!
        // A weekly user is offered the yearly discount.
        assertEquals("$29.99", b.detail2.text.toString())
        assertFalse(b.title.text.toString(), b.title.text.contains("$0"))
        val before = secondsLeft(b)
        // The range allows a two-hour start (7200 s) less up to ten seconds spent in setup.
        assertTrue(before in 7190..7200)
        // Advances the looper clock by five seconds, firing the countdown ticks posted in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val after = secondsLeft(b)
        // The window absorbs one tick landing either side of the boundary: a start of 7199 must
        // end in 7193..7195.
        assertTrue("$before -> $after", after in (before - 6)..(before - 4))
    }

    @Test
    fun buyingTheOfferEndsUnpaidOrWithThePaidProductStored() {
        App.userType = UserType.MONTHLY
        val offer = showOffer()
        val monthlyDiscount = offer.getString(R.string.product_id_subscription_monthly_discount)
        // A monthly user is offered, and buys, the monthly discount.
        assertEquals("$4.99", offer.binding!!.detail2.text.toString())
        // With paid false the purchase does not complete, so nothing is stored and the dialog
        // stays open.
        offer.binding!!.mainPageSpinner.performClick()
        idle()
        assertFalse(AppPrefs.getBoolean("isSubscribed"))
        assertTrue(offer.isAdded)

        // A paid purchase stores isSubscribed and the bought product id under packageName, then
        // dismisses the dialog.
        PlayBillingClient.TestHook.paid = true
        offer.binding!!.mainPageSpinner.performClick()
        idle()
        assertTrue(AppPrefs.getBoolean("isSubscribed"))
        assertEquals(monthlyDiscount, AppPrefs.sharedPreferences.getString("packageName", null))
        assertFalse(offer.isAdded)
    }
}
