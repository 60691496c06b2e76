// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd and its RewardedAdLoadCallback
// (AdMob, not served here). load() answers at once on the main thread: a plain ad, or no fill for
// an empty ad unit id (adclient.AdFill). A shown ad runs to its end: the reward (1, "") is earned,
// then the ad is dismissed.
package com.google.android.gms.ads.rewarded

import adclient.AdFill
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            AdFill.load(adUnitId, { loadCallback.onAdLoaded(PlainRewardedAd()) }, loadCallback::onAdFailedToLoad)
        }
    }

    private class PlainRewardedAd : RewardedAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null

        override fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
            AdFill.show({ fullScreenContentCallback }) {
                onUserEarnedRewardListener.onUserEarnedReward(object : RewardItem {
                    override val amount = 1
                    override val type = ""
                })
            }
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
