// Stand-in for Play Billing's BillingFlowParams (not served here), under the R8 name the code uses;
// the code fills its fields: a (the first product names a package), b (obfuscated account id),
// c (the subscription-update params), d (the product details params, f2.c_2) and e (old
// purchases).
package f2

class d_2 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: String? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: List<*>? = null

    @JvmField
    var e: ArrayList<Any?>? = null
}
