/*
 * Handles a rewarded ad load result, and both outcomes dismiss the shared loading dialog. On
 * failure it clears the stored ad and the loading flag, then passes the error message to
 * onFailure. On success it stores the ad, attaches a content callback with the dismiss and failure
 * handlers, shows the ad with a reward handler and then drops the stored reference.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import android.util.Log
import app.dialogs.ResultCallback
import base.ActivityHost
import app.galrera.ui.NonDismissibleDialog
import app.ui.InsetsAndRewardHandler
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

        class RewardedLoadCallback(
            private val onFailure: ResultCallback,
            private val onDismissed: ResultCallback,
            private val activity: ActivityHost
        ) : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(error: LoadAdError) {
                val errorMessage = error.message
                Log.d("RewardAdHelper...", errorMessage)

                // Cleared before onFailure runs, so any code it starts sees no stored ad.
                RewardedAds.rewardedAd = null

                val dialog = RewardedAds.loadingDialog.value as NonDismissibleDialog
                dialog.dismiss(false, false)

                RewardedAds.loading = false

                onFailure(errorMessage)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("RewardAdHelper...", "Ad was loaded.")

                RewardedAds.rewardedAd = ad

                // Dismiss the loading dialog
                val dialog = RewardedAds.loadingDialog.value as NonDismissibleDialog
                dialog.dismiss(false, false)

                // Set full screen content callback
                RewardedAds.rewardedAd?.fullScreenContentCallback =
                    FullScreenAdCallback(2, onDismissed, onFailure)

                // Show the rewarded ad
                RewardedAds.rewardedAd?.show(activity, InsetsAndRewardHandler(7))
                // A shown ad is used up, so it is not shown again.
                RewardedAds.rewardedAd = null
            }
        }
