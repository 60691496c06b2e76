package billinglisteners

import billingclient.PlayBillingClient
import billingclient.ProductInfo
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import iapservice.BillingService

/**
 * Answer to a one-product lookup made by CallbackHelper.subscribe: caches the details found for
 * [productId] (null when not found) and hands them to [action]; a failed lookup hands it null.
 * [kind] is the tag of the merged class the code names.
 */
class ProductDetailsListener(
    private val service: BillingService,
    private val action: (ProductInfo?) -> Unit,
    private val productId: String,
    kind: Int
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductInfo>) {
        if (billingResult.responseCode != PlayBillingClient.BillingResponseCode.OK) {
            action(null)
            return
        }
        val details = productDetailsList.find { it.productId == productId }
        service.productDetails[productId] = details
        action(details)
    }
}
