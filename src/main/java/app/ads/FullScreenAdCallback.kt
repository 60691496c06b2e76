package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The app's full-screen ad callback. Kind 1, the interstitial before a generation: onDismissed and
 * onFailed are () -> Unit; the shown ad is cleared from the interstitial store so it is not shown
 * again. Kind 2, the rewarded ad: onDismissed takes whether
 * the reward was earned ([rewardEarned], set by the reward listener), onFailed the error message.
 */
class FullScreenAdCallback(private val kind: Int, private val onDismissed: Any, private val onFailed: Any) :
    FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        if (kind != 1) {
            rewardEarned = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            1 -> {
                InterstitialAds.loadedAd = null
                AdsManager.isInterstitialReady = false
                (onDismissed as () -> Unit)()
            }
            else -> (onDismissed as (Any?) -> Unit)(rewardEarned)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            1 -> {
                InterstitialAds.loadedAd = null
                AdsManager.isInterstitialReady = false
                (onFailed as () -> Unit)()
            }
            else -> (onFailed as (Any?) -> Unit)(adError.message)
        }
    }

    companion object {
        /** Set by the rewarded ad's reward listener while its ad is on screen. */
        @JvmStatic
        var rewardEarned = false
    }
}
