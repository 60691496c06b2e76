// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd and its AppOpenAdLoadCallback (AdMob,
// not served here). load() answers at once on the main thread: a plain ad, or no fill for an empty
// ad unit id (adclient.AdFill).
package com.google.android.gms.ads.appopen

import adclient.AdFill
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            AdFill.load(adUnitId, { loadCallback.onAdLoaded(PlainAppOpenAd()) }, loadCallback::onAdFailedToLoad)
        }
    }

    private class PlainAppOpenAd : AppOpenAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null

        override fun show(activity: Activity) {
            AdFill.show({ fullScreenContentCallback }, null)
        }
    }
}
