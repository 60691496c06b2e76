/*
 * Receives billing events either for the premium activity (kind 0) or for the subscription dialog
 * (any other kind), casting target to the matching type in each handler. Price updates are
 * forwarded to a coroutine on that screen's lifecycle scope, and the ordinal of App.userType
 * chooses the price or label loader. Restores and purchases are handled only for the activity:
 * they store the subscribed flag and product id in AppPrefs, then close the premium screen. The
 * two flags gather empty-subscription reports so that the stored subscription is reset only once
 * both product types have come back empty.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.di.App
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.billing.BillingListener
import app.billing.PurchaseInfo
import app.dialogs.SubscriptionFragment
import app.dialogs.loadLabelsOne
import app.dialogs.loadLabelsThree
import app.dialogs.loadLabelsTwo
import app.prefs.AppPrefs
import app.utils.AppUtils
import kotlinx.coroutines.launch

class PremiumBillingListener(val target: Any, kind: Int) : BillingListener {
    /**
     * Set when onEmptySubscription reports "inapp". Nothing here resets it, so it stays true for
     * the life of this listener.
     */
    private var hasInApp = false
    private var hasSubs = false
    private val kind = kind

    override fun onPricesUpdated(map: Map<*, *>) {
        when (kind) {
            0 -> {
                val activity = (target as PremiumActivity)
                Log.d("PremiumActivityTAG..", "onPricesUpdated: ")
                Log.d("PremiumActivityTAG..", "onPricesUpdated: $map")
                val coroutineScope = activity.lifecycleScope
                // Ordinals 0, 1 and 2 choose the premium, semi-premium and non-premium price
                // updaters; any other ordinal throws.
                when (App.userType.ordinal) {
                    0 -> coroutineScope.launch { premiumPricesPremiumUpdate(map, activity) }
                    1 -> coroutineScope.launch { premiumPricesSemiPremiumUpdate(map, activity) }
                    2 -> coroutineScope.launch { premiumPricesNonPremiumUpdate(map, activity) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else ->{
                // A target that is not a SubscriptionFragment throws ClassCastException here.
                val dialogFragment = (target as SubscriptionFragment)
                val coroutineScope = dialogFragment.lifecycleScope
                when (App.userType.ordinal) {
                    0 -> coroutineScope.launch { loadLabelsOne(map, dialogFragment) }
                    1 -> coroutineScope.launch { loadLabelsTwo(map, dialogFragment) }
                    2 -> coroutineScope.launch { loadLabelsThree(map, dialogFragment) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

    }

    /**
     * Only the strings "inapp" and "subs" change state; any other value is ignored.
     */
    override fun onEmptySubscription(s: String) {
        when (kind) {
            0 -> {
                Log.d("PremiumActivityTAG..", "onEmptySubscription: ")
                if (s == "inapp") {
                    hasInApp = true
                }
                if (s == "subs") {
                    hasSubs = true
                }
                // The reset happens only when both types have been reported empty and the
                // isSignedIn preference is false. For example, a lone "subs" report leaves the
                // stored subscription alone until "inapp" also arrives.
                if (hasInApp && hasSubs && !AppPrefs.readBoolean("isSignedIn")) {
                    AppPrefs.resetSubscription()
                    AppPrefs.resetPurchaseState()
                }
            }
            else ->{
                if (s == "inapp") {
                    hasInApp = true
                }
                if (s == "subs") {
                    hasSubs = true
                }
                if (hasInApp && hasSubs && !AppPrefs.readBoolean("isSignedIn")) {
                    AppPrefs.resetSubscription()
                    AppPrefs.resetPurchaseState()
                }
            }
        }

    }

    override fun onSubscriptionRestored(f: PurchaseInfo) {
        when (kind) {
            0 -> {
                val activity = (target as PremiumActivity)
                Log.d("PremiumActivityTAG..", "onSubscriptionRestored: ")
                Log.d("PremiumActivityTAG..", "onSubscriptionRestored: ${f.productId}, ${f.orderId}")
                // updating shared preference
                val sharedPreferences = AppPrefs.sharedPreferences
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, so later reads already see isSubscribed and packageName.
                sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
                val shared = AppPrefs.sharedPreferences
                shared.edit().putString("packageName", f.productId).apply()
                val msg = activity.getString(R.string.subscription_active)
                AppUtils.showMessage(activity, msg)
                activity.closePremium()
            }
            else ->{}
        }

    }


    override fun onPurchaseFailed() {
        when (kind) {
            0 -> {
                Log.d("PremiumActivityTAG..", "onPurchaseFailed: ")
            }
            else ->{}
        }

    }

    override fun onSubscriptionPurchased(f: PurchaseInfo) {
        when (kind) {
            0 -> {
                val activity = (target as PremiumActivity)
                Log.d("PremiumActivityTAG..", "onSubscriptionPurchased: ")
                Log.d("PremiumActivityTAG..", "onSubscriptionRestored: ${f.productId}, ${f.orderId}")
                // updating shared preference
                val sharedPreferences = AppPrefs.sharedPreferences
                sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
                val shared = AppPrefs.sharedPreferences
                shared.edit().putString("packageName", f.productId).apply()
                // The selected plan chooses the toast: purchase_success for the first plan,
                // subscription_success otherwise. closePremium follows in both cases.
                if (activity.isFirstPlanSelected) {
                    val msg = activity.getString(R.string.purchase_success)
                    AppUtils.showMessage(activity, msg)
                } else {
                    val msg = activity.getString(R.string.subscription_success)
                    AppUtils.showMessage(activity, msg)
                }
                activity.closePremium()
            }
            else ->{}
        }

    }

    private fun onIdle() {
    }

    private fun onPurchaseUpdated(f: PurchaseInfo) {
    }

    private fun onPurchaseCanceled(f: PurchaseInfo) {
    }
}
