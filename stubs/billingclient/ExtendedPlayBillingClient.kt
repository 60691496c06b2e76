// Stand-in for Play Billing's billing-overrides test client (a BillingClient subclass; not served
// here), under the name the app's code uses. BillingClientBuilder never asks for it.
package billingclient

import android.content.Context
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class ExtendedPlayBillingClient : PlayBillingClient {
    constructor(params: PendingPurchasesParams, context: Context, listener: PurchasesUpdatedListener) :
        super(params, context, listener)

    constructor(params: PendingPurchasesParams, context: Context) : super(params, context)
}
