/*
 * Handles the result of one interstitial load started by InterstitialAds. The first result to
 * arrive sets the shared flag and removes the pending timeout; later results are ignored, and a
 * late ad has its content callback cleared. A loaded ad is cached in InterstitialAds and shown,
 * the loading dialog is dismissed, and a content callback with the caller's handlers is attached.
 * A failure clears the cache, dismisses the dialog, sets adInProgress and calls onFailed.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import android.os.Handler
import android.util.Log
import app.dispatch.DispatchRunnable
import base.ActivityHost
import app.galrera.ui.NonDismissibleDialog
import app.state.AppStateHolder
import com.google.android.gms.internal.ads.zzbmq
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val loadState: Ref.BooleanRef,
    private val handler: Handler,
    private val timeoutTask: DispatchRunnable,
    private val activity: ActivityHost,
    private val onDismissed: () -> Unit,
    private val onFailed: () -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // Already handled (e.g. timed out): drop this ad
        if (loadState.element) {
            ad.fullScreenContentCallback = null
            return
        }
        loadState.element = true
        handler.removeCallbacks(timeoutTask)

        val tag = "myAdLogger.."
        Log.d(tag, "Ad was loaded.")

        InterstitialAds.loadedAd = ad as zzbmq

        // The ad is shown before its content callback is attached at the end of this method.
        ad.show(activity)

        val dialog = InterstitialAds.loadingDialog.value as NonDismissibleDialog
        dialog.dismiss()

        InterstitialAds.loadedAd?.fullScreenContentCallback = FullScreenAdCallback(1, onDismissed, onFailed)
    }
    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (loadState.element) return
        loadState.element = true
        handler.removeCallbacks(timeoutTask)
       val tag = "myAdLogger.."
        Log.d(tag, adError.message)
        InterstitialAds.loadedAd = null
        val dialog = InterstitialAds.loadingDialog.value as NonDismissibleDialog
        dialog.dismiss()
        AppStateHolder.adInProgress = true

        onFailed()
    }
}
