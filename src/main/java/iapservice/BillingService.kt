/*
 * Connects the Play billing client to the app's listeners. Setup starts a chain of three
 * product-detail queries (non-consumable, consumable, subscription ids), each starting the next
 * only from its done callback, and the last starts the ownership query, which checks in-app
 * purchases before subscriptions. Results reach every BillingListener in
 * subscriptionServiceListeners: prices after each successful detail query, restored or empty
 * ownership per type, and purchased or failed when a flow ends. productDetails is the same cache
 * ProductDetailsListener writes into. Each dispatch iterates over a copy of the listener list, so
 * a listener may remove itself while being called.
 */
package iapservice

import android.content.Context
import android.util.Log
import app.billing.BillingListener
import app.billing.PriceInfo
import app.billing.PurchaseInfo
import billingbridge.BillingBridge
import billingclient.PlayBillingClient
import billingclient.ProductInfo
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.Currency
import productparams.ProductListBuilder
import productquery.ProductBuilder

/**
 * The billing service behind CallbackHelper (the app's copy of an IapConnector-style library). Once
 * the client connects it looks up the listed products and reports their prices, then reports what
 * is owned per product type, and reports how each purchase flow ends. CallbackHelper fills the
 * fields and starts the connection.
 */
class BillingService : PurchasesUpdatedListener, BillingClientStateListener {
    @JvmField
    var purchaseServiceListeners: ArrayList<Any?> = ArrayList()

    @JvmField
    var subscriptionServiceListeners: ArrayList<BillingListener> = ArrayList()

    @JvmField
    var billingClientConnectionListeners: ArrayList<Any?> = ArrayList()

    @JvmField
    var context: Context? = null

    /**
     * An empty key list skips its query, because queryProductDetails then calls done at once, so
     * the chain still reaches the ownership query.
     */
    @JvmField
    var nonConsumableKeys: List<String> = emptyList()

    @JvmField
    var consumableKeys: List<String> = emptyList()

    @JvmField
    var subscriptionSkuKeys: List<String> = emptyList()

    /** Product details by product id, cached as lookups answer. */
    @JvmField
    var productDetails: MutableMap<String, ProductInfo?> = LinkedHashMap()

    @JvmField
    var decodedKey: String? = null

    /**
     * While this is null or not ready, every detail query falls straight through to done, and
     * queryPurchases returns without reporting anything.
     */
    @JvmField
    var mBillingClient: PlayBillingClient? = null

    /**
     * A key stored with null, meaning the lookup found no such product, counts as not ready, the
     * same as a key never looked up.
     */
    fun isProductReady(productId: String): Boolean =
        productDetails.containsKey(productId) && productDetails[productId] != null

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: $billingResult")
        // A failed setup ends here: no prices, no ownership report, and no retry in this class.
        if (billingResult.responseCode != PlayBillingClient.BillingResponseCode.OK) return
        // Nesting fixes the order. With both in-app lists empty and one subscription id, the first
        // two calls fall through to done at once, the third queries SUBS, and ownership is checked
        // only after that answer, successful or not.
        queryProductDetails(nonConsumableKeys, PlayBillingClient.ProductType.INAPP) {
            queryProductDetails(consumableKeys, PlayBillingClient.ProductType.INAPP) {
                queryProductDetails(subscriptionSkuKeys, PlayBillingClient.ProductType.SUBS) {
                    queryPurchases()
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    /** Any result but OK, a cancelled flow included, ends the purchase as failed. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: $billingResult")
        if (billingResult.responseCode == PlayBillingClient.BillingResponseCode.OK) {
            // An OK result with a null list becomes empty, so nothing is reported.
            processPurchases(purchases.orEmpty(), false)
            return
        }
        for (listener in ArrayList(subscriptionServiceListeners)) {
            listener.onPurchaseFailed()
        }
    }

    private fun queryProductDetails(keys: List<String>, type: String, done: () -> Unit) {
        val client = mBillingClient
        if (client == null || !client.isReady() || keys.isEmpty()) {
            done()
            return
        }
        val products = ArrayList<Any?>()
        for (key in keys) {
            val product = ProductBuilder(3)
            product.productId = key
            product.productType = type
            products.add(product.build())
        }
        val params = ProductListBuilder()
        params.setProductList(products)
        client.queryProductDetails(BillingBridge(params)) { result, detailsList ->
            if (result.responseCode == PlayBillingClient.BillingResponseCode.OK) {
                // Keyed by product id, holding only the products the answer returned.
                val prices = LinkedHashMap<String, List<PriceInfo>>()
                for (details in detailsList) {
                    productDetails[details.productId] = details
                    prices[details.productId] = prices(details)
                }
                for (listener in ArrayList(subscriptionServiceListeners)) {
                    listener.onPricesUpdated(prices)
                }
            }
            done()
        }
    }

    private fun prices(details: ProductInfo): List<PriceInfo> {
        // A one-time price wins. Otherwise every pricing phase of the first subscription offer is
        // listed in order, so a free trial followed by a paid phase yields two entries, the first
        // priced 0.0.
        val oneTime = details.oneTimePurchaseOfferDetails
        if (oneTime != null) {
            return listOf(priceInfo(oneTime.priceAmountMicros, oneTime.priceCurrencyCode))
        }
        val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
        return phases.map { priceInfo(it.priceAmountMicros, it.priceCurrencyCode) }
    }

    private fun priceInfo(micros: Long, currencyCode: String): PriceInfo =
        PriceInfo(micros / 1_000_000.0, currencyCode, Currency.getInstance(currencyCode).symbol)

    /** Owned products of each type are reported as restored; a type with none as empty. */
    private fun queryPurchases() {
        val client = mBillingClient ?: return
        client.queryPurchasesAsync(PlayBillingClient.ProductType.INAPP) { inAppResult, inApp ->
            reportOwned(inAppResult, inApp, PlayBillingClient.ProductType.INAPP)
            // Runs inside the in-app callback whatever that result was, so the subscription
            // outcome is always reported after the in-app one.
            client.queryPurchasesAsync(PlayBillingClient.ProductType.SUBS) { subsResult, subs ->
                reportOwned(subsResult, subs, PlayBillingClient.ProductType.SUBS)
            }
        }
    }

    private fun reportOwned(result: BillingResult, purchases: List<Purchase>, type: String) {
        // A failed ownership query reports nothing, not even an empty result.
        if (result.responseCode != PlayBillingClient.BillingResponseCode.OK) return
        if (purchases.isEmpty()) {
            for (listener in ArrayList(subscriptionServiceListeners)) {
                listener.onEmptySubscription(type)
            }
            return
        }
        processPurchases(purchases, true)
    }

    /** Only purchases in the PURCHASED state count; pending ones are left for a later update. */
    private fun processPurchases(purchases: List<Purchase>, isRestore: Boolean) {
        for (purchase in purchases) {
            // Only the first product id of a purchase is passed on, so a purchase covering several
            // products is reported once.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val info = PurchaseInfo(purchase.products.first(), purchase.orderId)
            for (listener in ArrayList(subscriptionServiceListeners)) {
                // Ownership queries report restores; finished purchase flows report purchases.
                if (isRestore) listener.onSubscriptionRestored(info) else listener.onSubscriptionPurchased(info)
            }
        }
    }

    private companion object {
        const val TAG = "BillingService"
    }
}
