/*
 * Receives billing callbacks for DiscountOfferDialog. Price updates are stored in PriceManager,
 * then one price chosen by App.userType is prefixed with its currency symbol and written into the
 * dialog's binding on the dialog's lifecycle scope. A completed purchase is saved to AppPrefs,
 * reported through a fragment result, and closes the dialog. Failures are only logged, and a
 * restored purchase is ignored.
 */
package app.galrera.ui

import ai.art.image.photo.generator.di.App
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.prefs.AppPrefs
import app.billing.BillingListener
import app.billing.PurchaseInfo
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch

class SubscriptionListener(private val owner: DiscountOfferDialog) : BillingListener {

    override fun onPricesUpdated(response: Map<*, *>) {
        Log.d("DiscountOfferDialogTAG..", "onPricesUpdated: ")
        Log.d("DiscountOfferDialogTAG..", "onPricesUpdated: $response")
        // PriceManager is updated first because every branch below reads its prices and currency
        // codes.
        PriceManager.update(owner.requireContext(), response)
        when (App.userType) {

            // Each branch is launched on the lifecycle scope, so the text is set on the main
            // thread; it needs owner.binding to be set when it runs.
            UserType.WEEKLY -> owner.lifecycleScope.launch {
                val dialogPremiumProBinding = owner.binding!!

                // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
                // 4217. Example: code USD with price 9.99 gives "$9.99" in a US locale.
                val currency = Currency.getInstance(PriceManager.buildDiscountYearlyCurrencyCode)
                val symbol = currency.getSymbol(Locale.getDefault())
                val offerPriceText = "$symbol${PriceManager.buildDiscountAllowedYearly}"
                dialogPremiumProBinding.layoutPriceFrequencyBinding.tvPrice!!.text = offerPriceText
            }

            UserType.MONTHLY -> owner.lifecycleScope.launch {
                val dialogPremiumProBinding = owner.binding!!

                val currency = Currency.getInstance(PriceManager.additionalWeeklyCurrencyCode)
                val symbol = currency.getSymbol(Locale.getDefault())
                val offerPriceText = "$symbol${PriceManager.additionalWeeklyPrice}"
                dialogPremiumProBinding.layoutPriceFrequencyBinding.tvPrice!!.text = offerPriceText

            }

            // This branch writes to tvPrice on the binding itself, not through
            // layoutPriceFrequencyBinding.
            UserType.YEARLY -> owner.lifecycleScope.launch {
                val dialogMonthlyOfferBinding = owner.binding!!

                val currency = Currency.getInstance(PriceManager.weeklyCurrencyCode)
                val symbol = currency.getSymbol(Locale.getDefault())

                val offerPriceText = "$symbol${PriceManager.weeklyPrice}"
                dialogMonthlyOfferBinding.tvPrice.text = offerPriceText
            }
        }
    }

    override fun onSubscriptionPurchased(purchaseResult: PurchaseInfo) {
        Log.d("DiscountOfferDialogTAG..", "onSubscriptionPurchased: ${purchaseResult.productId}, ${purchaseResult.orderId}")
        // apply() updates the in-memory preferences at once, so a result listener that reads
        // isSubscribed afterward sees true.
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
        AppPrefs.sharedPreferences.edit().putString("packageName", purchaseResult.productId).apply()
        val bundle = bundleOf("dataKey" to true)
        // Listeners registered for "requestKey" receive dataKey = true before the dialog is
        // dismissed.
        owner.setFragmentResult("requestKey", bundle)
        owner.dismiss()
    }

    override fun onPurchaseFailed() {
        Log.d("DiscountOfferDialogTAG..", "onPurchaseFailed: ")
    }

    override fun onEmptySubscription(type: String) {
        Log.d("DiscountOfferDialogTAG..", "onEmptySubscription: ")
        type.equals("inapp")
        type.equals("subs")
    }

    /**
     * A restored purchase leaves the dialog as it is.
     */
    override fun onSubscriptionRestored(purchaseResult: PurchaseInfo) {}
}
