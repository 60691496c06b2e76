// Stand-in for a class R8 merged from Play Billing pieces (not served here), under the name the
// app's code uses: built from a ProductListBuilder it is a QueryProductDetailsParams; built from a
// BillingClientStateListener and kind 19 it passes the client's connection events on to that
// listener.
package billingbridge

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import productparams.ProductListBuilder

class BillingBridge : BillingClientStateListener {
    /** The products to look up, for the query-parameters role. */
    val products: List<QueryProductDetailsParams.Product>

    private val stateListener: BillingClientStateListener?

    constructor(params: ProductListBuilder) {
        val list = params.productList ?: throw IllegalArgumentException("Product list must be set to a non empty list.")
        products = list.map { it as QueryProductDetailsParams.Product }
        stateListener = null
    }

    constructor(listener: BillingClientStateListener, kind: Int) {
        products = emptyList()
        stateListener = listener
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        stateListener?.onBillingSetupFinished(billingResult)
    }

    override fun onBillingServiceDisconnected() {
        stateListener?.onBillingServiceDisconnected()
    }
}
