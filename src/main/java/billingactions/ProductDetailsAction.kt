package billingactions

import android.app.Activity
import app.dispatch.BillingCallback
import billingclient.ProductInfo
import iapservice.BillingService

/**
 * Starts the purchase flow for the product details it is given (nothing for null), with the first
 * offer of a subscription. How the flow ends reaches BillingService.onPurchasesUpdated. The body is
 * app.dispatch.BillingCallback with a tag other than 0 (the merged class this name stands for);
 * [kind] is that tag.
 */
class ProductDetailsAction(kind: Int, service: BillingService, activity: Activity) : (ProductInfo?) -> Unit {
    private val callback = BillingCallback(kind, service, activity)

    override fun invoke(details: ProductInfo?) {
        callback.invoke(details)
    }
}
