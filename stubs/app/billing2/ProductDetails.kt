// Stand-in for Play Billing's QueryProductDetailsParams.Product (billing, not served) under the name
// the code uses: a product id with its type ("inapp", "subs").
package app.billing2

class ProductDetails(@JvmField val productId: String, @JvmField val productType: String)
