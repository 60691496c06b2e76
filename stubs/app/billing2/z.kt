// Stand-in for a Play Billing internal lambda (not served here) under the R8 name the code uses:
// BillingFlowParams.Builder.build's check that no product details params is null.
package app.billing2

import java.util.function.Consumer

class z : Consumer<Any?> {
    override fun accept(params: Any?) {
        if (params == null) {
            throw NullPointerException("ProductDetailsParams cannot be null.")
        }
    }
}
