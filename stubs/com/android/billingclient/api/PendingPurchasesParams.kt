// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing, not served here).
package com.android.billingclient.api

class PendingPurchasesParams private constructor(val oneTimeProductsEnabled: Boolean) {
    class Builder internal constructor() {
        private var oneTimeProducts = false

        fun enableOneTimeProducts(): Builder = apply { oneTimeProducts = true }

        fun build(): PendingPurchasesParams = PendingPurchasesParams(oneTimeProducts)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
