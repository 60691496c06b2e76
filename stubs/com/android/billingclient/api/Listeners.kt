// Stand-in for the callback interfaces of Play Billing (com.android.billingclient.api:
// BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener,
// PurchasesResponseListener). Play Billing is not served here.
package com.android.billingclient.api

import billingclient.ProductInfo

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductInfo>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
