// Stand-in for com.android.billingclient.api.QueryProductDetailsParams.Product (Play Billing, not
// served here). The app's code builds the query itself (productquery.ProductBuilder,
// productparams.ProductListBuilder, billingbridge.BillingBridge).
package com.android.billingclient.api

class QueryProductDetailsParams private constructor() {
    /** One product to look up: its id and type ("inapp" or "subs"). */
    class Product(val productId: String, val productType: String)
}
