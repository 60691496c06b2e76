// Stand-in for com.android.billingclient.api.QueryProductDetailsParams.Product.Builder (Play
// Billing, not served here), under the name the app's code uses. The Int is the kind tag of the
// merged class the code names; it picks nothing here.
package productquery

import com.android.billingclient.api.QueryProductDetailsParams

class ProductBuilder(kind: Int) {
    @JvmField
    var productId: String? = null

    @JvmField
    var productType: String? = null

    fun build(): QueryProductDetailsParams.Product {
        val id = productId ?: throw IllegalArgumentException("Product id must be provided.")
        val type = productType ?: throw IllegalArgumentException("Product type must be provided.")
        return QueryProductDetailsParams.Product(id, type)
    }
}
