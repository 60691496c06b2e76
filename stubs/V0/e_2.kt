// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (not served here),
// merged by R8 into a class named e_2 whose first argument is the kind tag. The code fills the
// product details (b_2) and the offer token (c) itself.
package V0

class e_2(kind: Int, flag: Boolean) {
    /** The product details (app.billing2.k_2). */
    @JvmField
    var b_2: Any? = null

    /** The offer token (String). */
    @JvmField
    var c: Any? = null
}
