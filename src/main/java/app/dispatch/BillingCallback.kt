/*
 * Adapts a tagged one-argument callback to two jobs: tag 0 removes a pending DispatchRunnable from
 * the receiver's c with removeCallbacks, and any other tag turns the product details passed to
 * invoke into Play Billing flow parameters and launches the purchase flow on the receiver's
 * billing client for the given Activity. Receiver and extra are cast according to the tag, so
 * constructor arguments that don't match the tag make invoke throw ClassCastException.
 */
package app.dispatch

import I6.f_2
import android.app.Activity
import android.text.TextUtils
import iapservice.BillingService
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import app.billing2.j_2
import app.billing2.k_2
import app.billing2.z

class BillingCallback(@JvmField val tag: Int, @JvmField val receiver: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                (receiver as f_2).c.removeCallbacks(extra as DispatchRunnable)
                return Unit
            }
            else -> {
                val holder = receiver as BillingService
                val activity = extra as Activity
                val productDetails = p1 as k_2?
                if (productDetails != null) {
                    val paramsList = ArrayList<f2.c_2>()
                    val paramsBuilder = V0.e_2(23, false)
                    paramsBuilder.b_2 = productDetails
                    if (productDetails.a() != null) {
                        val offerToken = productDetails.a().d
                        if (offerToken != null) {
                            paramsBuilder.c = offerToken
                        }
                    }
                    // A token from the first entry of i replaces the one taken from a(); for
                    // example, a() giving "x" and a first offer giving "y" leaves "y". Only the
                    // first entry of i is read.
                    val offers = productDetails.i
                    if (offers != null) {
                        val offerDetails = (if (offers.size > 0) offers[0] else null) as j_2?
                        if (offerDetails != null) {
                            val offerToken = offerDetails.a
                            if (TextUtils.isEmpty(offerToken)) {
                                throw IllegalArgumentException("offerToken can not be empty")
                            }
                            paramsBuilder.c = offerToken
                        }
                    }
                    zzbe.zzc(paramsBuilder.b_2 as k_2?, "ProductDetails is required for constructing ProductDetailsParams.")
                    // A token is demanded here only when i is non-null, and the message passed
                    // with it names subscriptions, so one of the two branches above must have set
                    // c by this point.
                    if ((paramsBuilder.b_2 as k_2).i != null) {
                        zzbe.zzc(paramsBuilder.c as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
                    }
                    paramsList.add(f2.c_2(paramsBuilder))
                    val detailsParams = ArrayList(paramsList)
                    val isEmpty = detailsParams.isEmpty()
                    if (isEmpty) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    detailsParams.forEach(z())
                    val flowParams = f2.d_2()
                    // a is true only when the first product's JSON has a non-empty packageName;
                    // optString treats a missing key as empty.
                    flowParams.a = !isEmpty && !detailsParams[0].a.b.optString("packageName").isEmpty()
                    flowParams.b = null
                    val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                    val noExternalTransaction = TextUtils.isEmpty(null)
                    if (hasOldPurchase) {
                        if (!noExternalTransaction) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        }
                    }
                    flowParams.c = com.bumptech.glide.load.data.l_2(4)
                    flowParams.e = ArrayList()
                    flowParams.d = zzco.zzk(detailsParams)
                    (holder.mBillingClient as f2.b).d(activity, flowParams)
                }
                return Unit
            }
        }
    }
}
