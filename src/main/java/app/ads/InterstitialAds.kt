/*
 * Shows interstitial ads and reuses a cached ad when one is held. Without one it shows a loading
 * dialog, builds a request and arms a 30 second timeout on the main looper. It then starts a load
 * whose callback shows the ad, dismisses the dialog and cancels the timeout. A BooleanRef shared
 * by the timeout task and the load callback marks the request as handled, and the callback ignores
 * any result that arrives after it is set.
 */
package app.ads

import com.google.android.gms.ads.AdRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.consent.CollectionSorter
import app.dispatch.DispatchRunnable
import base.ActivityHost
import app.galrera.ui.NonDismissibleDialog
import app.requests.AdRequestBuilder
import app.state.AppStateHolder
import com.google.android.gms.internal.ads.zzbmq
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

object InterstitialAds {
    var loadedAd: zzbmq? = null
    /**
     * Lazy, so every load shares one dialog instance, and the load callback dismisses that same
     * instance.
     */
    val loadingDialog = lazy { NonDismissibleDialog() }

    fun loadOrShowAd(activity: ActivityHost,adid:String,onDismissed:()->Unit,onFailed:()->Unit
    ) {
        if (loadedAd != null) {
            // This request's outcome callbacks go with the cached ad; they also clear it once shown.
            (loadedAd as zzbmq).fullScreenContentCallback = FullScreenAdCallback(1, onDismissed, onFailed)
            (loadedAd as zzbmq).show(activity)
            return
        }
        val dialog = loadingDialog.value as NonDismissibleDialog
        dialog.show(activity.supportFragmentManager, "loader")
        val TAG = "myAdLogger.."
        Log.e(TAG, "ad request: ")

        // Add the "npa" extra unless the consent info allows requesting ads
        val adRequest = if (CollectionSorter.consentInfo != null && CollectionSorter.consentInfo!!.canRequestAds()) {
            AdRequest(AdRequestBuilder(8))
        } else {
            val extras = Bundle()
            extras.putString("npa", "1")
            val builder = AdRequestBuilder(8)
            builder.addNetworkExtras(extras)
            AdRequest(builder)
        }

        // Give up on the request after 30 seconds
        val loadState = Ref.BooleanRef()
        val handler = Handler(Looper.getMainLooper())
        val timeoutTask = DispatchRunnable(15, loadState, onFailed)
        handler.postDelayed(timeoutTask, 30000L)
        // Cleared at each new load; the load callback sets it to true only on failure.
        AppStateHolder.adInProgress = false

        // The handler and timeout task are passed along so the callback can remove the pending
        // timeout when a result comes first.
        InterstitialAd.load(
            activity,
            adid,
            adRequest,
            InterstitialLoadCallback(loadState, handler, timeoutTask, activity, onDismissed, onFailed)
        )
    }

}
