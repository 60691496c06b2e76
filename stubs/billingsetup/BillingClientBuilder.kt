// Stand-in for com.android.billingclient.api.BillingClient.Builder (Play Billing, not served here),
// under the name the app's code uses; the code fills its fields and picks the client class itself.
package billingsetup

import android.content.Context
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingClientBuilder(val context: Context?) {
    @JvmField
    var listener: PurchasesUpdatedListener? = null

    @JvmField
    var pendingPurchasesParams: PendingPurchasesParams? = null

    /** Whether the app asked for the billing-overrides test client; never, here. */
    fun hasAlternativeBilling(): Boolean = false
}
