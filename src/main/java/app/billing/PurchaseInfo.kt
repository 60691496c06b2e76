package app.billing

/** An owned product as the billing connector reports it to its listeners. */
data class PurchaseInfo(val productId: String, val orderId: String?)
