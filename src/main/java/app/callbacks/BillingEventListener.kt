/*
 * Reacts to billing events on a single instance. It logs price updates and failures, and marks the
 * user as subscribed to the weekly package on a restore or a purchase. It signs in anonymously
 * once both the in-app and the subscription queries have reported empty.
 */
package app.callbacks

import android.util.Log
import app.billing.BillingListener
import app.billing.PurchaseInfo
import app.prefs.AppPrefs

internal open class BillingEventListener : BillingListener {

    /**
     * Set only by onEmptySubscription and never reset, so the sign-in check passes for every later
     * empty report on this instance.
     */
    private var isInAppReady = false
    private var isSubsReady = false
    override fun onPricesUpdated(prices: Map<*, *>) {
        Log.d("SplashActivityTAG..", "onPricesUpdated: ")

    }


    override fun onEmptySubscription(message: String) {
        Log.d("SplashActivityTAG..", "onEmptySubscription: ")
        if (message == "inapp") {
            isInAppReady = true

        }
        if (message == "subs") {
            isSubsReady = true
        }
        if (isInAppReady && isSubsReady && !AppPrefs.getBoolean("isSignedIn")) {
            AppPrefs.signInAnonymously()
            AppPrefs.saveUserSession()
        }
    }

    override fun onSubscriptionRestored(purchase: PurchaseInfo) {
        Log.d("SplashActivityTAG..", "onSubscriptionRestored: ")
        // Restore and purchase write the same two keys, each in its own apply.
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
        AppPrefs.sharedPreferences.edit().putString("packageName", "weeklySubscription").apply()

    }


    override fun onPurchaseFailed() {
        Log.d("SplashActivityTAG..", "onPurchaseFailed: ")
    }


    override fun onSubscriptionPurchased(purchase: PurchaseInfo) {
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
        AppPrefs.sharedPreferences.edit().putString("packageName", "weeklySubscription").apply()

        Log.d("SplashActivityTAG..", "onSubscriptionPurchased: ")

    }

}
