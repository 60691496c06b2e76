package app.billing

/**
 * One price of a product (one pricing phase for a subscription), e.g. 4.99, "USD", "$".
 */
data class PriceInfo(val price: Double?, val currencyCode: String?, val symbol: String?)
