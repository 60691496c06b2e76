// Stand-in for Play Billing's BillingClient (not served here) under the R8 name the code uses: d
// is launchBillingFlow with the flow parameters as the code builds them (f2.d_2).
// billingclient.PlayBillingClient is the billing stand-in's client.
package f2

import android.app.Activity
import com.android.billingclient.api.BillingResult

abstract class b {
    abstract fun d(activity: Activity, params: d_2): BillingResult
}
