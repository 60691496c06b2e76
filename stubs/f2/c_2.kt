// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served here), under the
// R8 name the code uses: built from its builder (V0.e_2), it holds the product details (a) and the
// offer token (b).
package f2

import V0.e_2
import app.billing2.k_2

class c_2(builder: e_2) {
    @JvmField
    val a: k_2 = builder.b_2 as k_2

    @JvmField
    val b: String? = builder.c as String?
}
