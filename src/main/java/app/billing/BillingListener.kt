package app.billing

/**
 * Listener of the in-app-billing connector (CallbackHelper.addListener): prices of the listed
 * products, the product types found with nothing owned, restored and new purchases, and a purchase
 * that did not go through.
 */
interface BillingListener {
    /** Product id to its prices, a List of PriceInfo (one per pricing phase). */
    fun onPricesUpdated(map: Map<*, *>)

    /** Nothing of this product type ("inapp" or "subs") is owned. */
    fun onEmptySubscription(s: String)

    fun onSubscriptionRestored(f: PurchaseInfo)

    fun onPurchaseFailed()

    fun onSubscriptionPurchased(f: PurchaseInfo)
}
