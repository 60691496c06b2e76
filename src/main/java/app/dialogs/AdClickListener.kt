/*
 * Handles the two buttons that SubscriptionFragment wires up. Action 0 plays a rewarded ad: a
 * cached ad in RewardedAdStore is shown and cleared; otherwise a loader dialog is shown and a new
 * ad is loaded with a request built from the current consent state. Any other action marks the
 * generation state as saving, opens PremiumActivity and closes the sheet.
 */
package app.dialogs

import app.requests.AdRequestBuilder
import com.google.android.gms.ads.AdRequest
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.AdsManager
import app.ads.RewardedAdStore
import app.ads.RewardedLoadCallback
import app.galrera.ui.NonDismissibleDialog
import app.artwork2.GenerationState
import base.ActivityHost
import app.ui.InsetsAndRewardHandler
import app.consent.CollectionSorter
import com.google.android.gms.ads.rewarded.RewardedAd
import app.utils.AppUtils

class AdClickListener(
    private val fragment: SubscriptionFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val host = fragment.requireActivity() as ActivityHost
                val id = AdsManager.rewardedAdId
                
                // Both are handed to the load callback. Action 0 expects a String message and
                // action 1 a Boolean reward flag (see ResultCallback).
                val onMessage = ResultCallback(fragment, 0)
                val onRewarded = ResultCallback(fragment, 1)
                
                val ad = RewardedAdStore.ad
                if (ad != null) {
                    ad.show(host, InsetsAndRewardHandler(6))
                    // A shown ad is used up, so it is not shown again.
                    RewardedAdStore.ad = null
                } else {
                    (RewardedAdStore.loader.value as NonDismissibleDialog).show(host.getSupportFragmentManager(), "loader")
                    // A null consent object takes the else branch, the same as one that cannot
                    // request ads. Both branches build the same request apart from the extras
                    // bundle.
                    val consent = CollectionSorter.consentInfo
                    val request: AdRequest
                    if (consent != null && consent.canRequestAds()) {
                        val builder = AdRequestBuilder(8)
                        request = AdRequest(builder)
                    } else {
                        // Without consent only non-personalized ads are requested
                        val extras = Bundle()
                        extras.putString("npa", "1")
                        val builder = AdRequestBuilder(8)
                        builder.addNetworkExtras(extras)
                        request = AdRequest(builder)
                    }
                    // Loading is asynchronous: the click returns here, and the outcome reaches
                    // RewardedLoadCallback later.
                    RewardedAd.load(host, id, request, RewardedLoadCallback(onMessage, onRewarded, host))
                }
            }
            else -> {
                (fragment.viewModel.value as GenerationState).isSaving = true
                fragment.startActivity(
                    Intent(fragment.requireActivity(), PremiumActivity::class.java),
                    AppUtils.activityOptions(fragment.requireActivity())
                )
                // This goes through the sheet's overridden dismiss, so its exit animation plays.
                fragment.dismiss()
            }
        }
    }
}
