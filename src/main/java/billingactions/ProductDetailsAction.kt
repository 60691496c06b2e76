package billingactions

import android.app.Activity
import billingclient.ProductInfo
import com.android.billingclient.api.BillingFlowParams
import iapservice.BillingService

/**
 * Starts the purchase flow for the product details it is given (nothing for null), with the first
 * offer of a subscription. How the flow ends reaches BillingService.onPurchasesUpdated. [kind] is
 * the tag of the merged class the code names; app.dispatch.BillingCallback (tag 1) holds the same
 * body with Play Billing's builders inlined.
 */
class ProductDetailsAction(kind: Int, private val service: BillingService, private val activity: Activity) :
    (ProductInfo?) -> Unit {
    override fun invoke(details: ProductInfo?) {
        if (details == null) return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        val offer = details.subscriptionOfferDetails?.firstOrNull()
        if (offer != null) {
            params.setOfferToken(offer.offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        service.mBillingClient?.launchBillingFlow(activity, flowParams)
    }
}
