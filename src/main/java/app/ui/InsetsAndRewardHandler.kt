package app.ui

import app.prefs.AppPrefs
import app.ads.FullScreenAdCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The rewarded ad's reward listener ([kind] 7 on the ad shown after its load, 6 on a stored ad
 * shown from the subscription sheet): the reward grants one generation, and the ad's content
 * callback (FullScreenAdCallback kind 2) reports on dismissal that the reward was earned.
 */
class InsetsAndRewardHandler(private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        AppPrefs.grantRewardedGeneration()
        FullScreenAdCallback.rewardEarned = true
    }
}
