// Stand-in for com.android.billingclient.api.BillingFlowParams and its ProductDetailsParams (Play
// Billing, not served here).
package com.android.billingclient.api

import billingclient.ProductInfo

/**
 * Carries the products of one purchase flow: each ProductDetailsParams pairs a ProductInfo with an
 * offer token, which build requires only for subscriptions, and BillingFlowParams.build rejects an
 * empty list.
 */
class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { list = productDetailsParamsList }

        fun build(): BillingFlowParams {
            require(list.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(list)
        }
    }

    class ProductDetailsParams private constructor(val productDetails: ProductInfo, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductInfo? = null
            private var token: String? = null

            fun setProductDetails(productDetails: ProductInfo): Builder = apply { details = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { token = offerToken }

            fun build(): ProductDetailsParams {
                val productDetails = requireNotNull(details) {
                    "ProductDetails is required for constructing ProductDetailsParams."
                }
                if (productDetails.subscriptionOfferDetails != null) {
                    requireNotNull(token) {
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    }
                }
                return ProductDetailsParams(productDetails, token)
            }
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
