// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd and its
// InterstitialAdLoadCallback (AdMob, not served here). load() answers at once on the main thread:
// a plain ad, or no fill for an empty ad unit id (adclient.AdFill).
package com.google.android.gms.ads.interstitial

import adclient.AdFill
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            AdFill.load(adUnitId, { loadCallback.onAdLoaded(PlainInterstitialAd()) }, loadCallback::onAdFailedToLoad)
        }
    }

    private class PlainInterstitialAd : InterstitialAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null

        override fun show(activity: Activity) {
            AdFill.show({ fullScreenContentCallback }, null)
        }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
