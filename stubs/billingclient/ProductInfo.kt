// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing, not served here), under
// the name the app's code uses. Built by the billing stand-in from its product list.
package billingclient

class ProductInfo(
    val productId: String,
    val productType: String,
    val title: String,
    /** Set for one-time products ("inapp"), null for subscriptions. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    /** Set for subscriptions ("subs"), null for one-time products. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String
    )

    override fun toString(): String = "ProductInfo(productId=$productId, productType=$productType)"
}
