// Stand-in for com.android.billingclient.api.Purchase (Play Billing, not served here). The billing
// stand-in never creates one: nothing is ever owned or bought.
package com.android.billingclient.api

class Purchase(val products: List<String>, val orderId: String?, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
