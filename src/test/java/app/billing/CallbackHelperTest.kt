/*
 * Connects CallbackHelper with one in-app product id and two subscription ids, and records every
 * BillingListener callback as text. After one main-looper idle, the test billing backend has
 * reported prices and empty purchase lists. The tests check which ids got prices, the order of the
 * empty-purchase reports, and that a purchase ends in failure. A purchase of an id without product
 * details reports nothing more.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackHelperTest {

    /** Records what the billing connector reports, in order. */
    private class Recorder : BillingListener {
        val events = ArrayList<String>()
        /**
         * A LinkedHashMap keeps insertion order, and putAll merges repeated price updates into one
         * map.
         */
        val prices = LinkedHashMap<Any?, Any?>()

        override fun onPricesUpdated(map: Map<*, *>) {
            prices.putAll(map)
        }

        override fun onEmptySubscription(s: String) {
            events.add("empty $s")
        }

        override fun onSubscriptionRestored(f: PurchaseInfo) {
            events.add("restored ${f.productId}")
        }

        override fun onPurchaseFailed() {
            events.add("failed")
        }

        override fun onSubscriptionPurchased(f: PurchaseInfo) {
            events.add("purchased ${f.productId}")
        }
    }

    private fun connect(recorder: Recorder): CallbackHelper {
        // The lifetime id is passed in the in-app list, and the weekly and unlisted ids in the
        // subscription list. The first list is empty and the last argument is null.
        val helper = CallbackHelper(
            RuntimeEnvironment.getApplication(),
            emptyList(),
            listOf("test.lifetime"),
            listOf("test.weekly", "test.unlisted"),
            null
        )
        helper.addListener(recorder)
        shadowOf(Looper.getMainLooper()).idle()
        return helper
    }

    @Test
    fun listedProductsReachTheListenerWithTheirPricesAndNothingIsOwned() {
        val recorder = Recorder()
        val helper = connect(recorder)

        assertEquals(
            mapOf(
                "test.lifetime" to listOf(PriceInfo(19.99, "USD", "$")),
                "test.weekly" to listOf(PriceInfo(0.0, "USD", "$"), PriceInfo(4.99, "USD", "$"))
            ),
            recorder.prices
        )
        // The in-app empty report arrives before the subscription one.
        assertEquals(listOf("empty inapp", "empty subs"), recorder.events)
        val service = helper.getBillingService()
        assertTrue(service.isProductReady("test.weekly"))
        assertFalse(service.isProductReady("test.unlisted"))
    }

    @Test
    fun aPurchaseOfAListedProductEndsUnpaid() {
        val recorder = Recorder()
        val helper = connect(recorder)
        // Clears the connection events so only what the purchases report is counted.
        recorder.events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        CallbackHelper.subscribe(helper, activity, "test.weekly")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), recorder.events)

        // An unlisted product never gets details, so no purchase flow starts for it.
        CallbackHelper.subscribe(helper, activity, "test.unlisted")
        shadowOf(Looper.getMainLooper()).idle()
        // Still a single "failed": the unlisted subscribe reported nothing.
        assertEquals(listOf("failed"), recorder.events)
    }
}
