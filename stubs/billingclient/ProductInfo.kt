// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing, not served here), under
// the name the app's code uses. Built by the billing stand-in from its product list. It is also
// the ProductDetails of the R8 names the code reads (app.billing2.k_2 and j_2).
package billingclient

import app.billing2.j_2
import app.billing2.k_2
import org.json.JSONObject

class ProductInfo(
    val productId: String,
    val productType: String,
    val title: String,
    /** Set for one-time products ("inapp"), null for subscriptions. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    /** Set for subscriptions ("subs"), null for one-time products. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) : k_2(subscriptionOfferDetails, JSONObject().put("productId", productId).put("type", productType).put("title", title)) {
    override fun a(): OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    ) {
        /** The offer token (R8 name d); the stand-in's one-time offers carry none. */
        @JvmField
        val d: String? = null
    }

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases) : j_2(offerToken)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String
    )

    override fun toString(): String = "ProductInfo(productId=$productId, productType=$productType)"
}
