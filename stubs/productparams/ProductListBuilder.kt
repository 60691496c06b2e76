// Stand-in for com.android.billingclient.api.QueryProductDetailsParams.Builder (Play Billing, not
// served here), under the name the app's code uses.
package productparams

class ProductListBuilder {
    /** The products to look up (QueryProductDetailsParams.Product), or null until set. */
    @JvmField
    var productList: List<Any?>? = null

    fun setProductList(products: ArrayList<Any?>): ProductListBuilder {
        require(products.isNotEmpty()) { "Product list cannot be empty." }
        productList = ArrayList(products)
        return this
    }
}
