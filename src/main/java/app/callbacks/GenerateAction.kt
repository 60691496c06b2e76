/*
 * Handles two MainActivity actions chosen by type. Type 0 moves the style selection in the style
 * list, and any other type validates the prompt and starts art generation. The selection path
 * expects the view model to already hold both the previous and the newly selected positions. The
 * generation path checks, in order, that the prompt is non-empty, that it has at most 300 words,
 * that the network is connected and that generation is allowed. It then either goes through an
 * interstitial ad with PromptAdCallback or calls generateArt directly.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.MainActivity
import app.ads.AdType
import app.ads.AdsManager
import app.ads.InterstitialAds
import app.common.CommonCallback
import app.prefs.AppPrefs
import app.dialogs.SubscriptionFragment
import app.utils.AppUtils

/**
 * The argument p1 is not read; only type decides what invoke does.
 */
class GenerateAction(val activity: MainActivity, val type: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // Both view-model positions must be valid indexes into the adapter's items, or the
                // list access throws.
                val previousItem = activity.styleAdapter!!.items[activity.viewModel.previousStylePosition]
                previousItem.isSelected = false
                val newItem = activity.styleAdapter!!.items[activity.viewModel.selectedStylePosition]
                newItem.isSelected = true
                val viewModel = activity.viewModel
                viewModel.selectedStyleName = newItem.name

                // Notifying just the two changed positions redraws the old and the new item with
                // their updated isSelected flags.
                activity.styleAdapter!!.notifyItemChanged(activity.viewModel.previousStylePosition)
                activity.styleAdapter!!.notifyItemChanged(activity.viewModel.selectedStylePosition)
                activity.binding.stylesRecycler.scrollToPosition(activity.viewModel.selectedStylePosition)
            }

            else -> {
                val prompt = activity.binding.promptInput.text.toString().trim()
                // The ad preload starts before any validation, so it runs even when the prompt is
                // rejected below.
                if (!AdsManager.isInterstitialReady) {
                    activity.loadInterstitialAd(CommonCallback(9), CommonCallback(9))
                }

                if (prompt.isNotEmpty()) {
                    // Words are separated by runs of whitespace
                    val wordCount =
                        if (prompt.isBlank()) 0 else prompt.trim().split(Regex("\\s+")).size
                    if (wordCount > 300) {
                        val message = "Max words limit is 300"
                        AppUtils.showToast(activity, message)
                        return
                    }

                    if (!activity.networkMonitor.isConnected()) {
                        val message = activity.getString(R.string.no_internet)
                        AppUtils.showToast(activity, message)
                        return
                    }

                    // Generation is blocked only when the allowance is used up and the limit flag
                    // is on; non-subscribers then get the subscription sheet and subscribers get a
                    // toast.
                    if (!AppPrefs.isGenerationAllowed() && AppPrefs.getBoolean("artGenerationLimit")) {
                        if (!AppPrefs.getBoolean("isSubscribed")) {
                            SubscriptionFragment().show(activity.supportFragmentManager, "rewardedAdSheet")
                        } else {
                            val message = activity.getString(R.string.reached)
                            AppUtils.showToast(activity, message)
                        }
                        return
                    }


                    if (AdsManager.isAdEnabled(AdType.INTERSTITIAL)) {
                        // Both ad callbacks receive the trimmed prompt, so generation after the ad
                        // uses the same text that passed the checks above.
                        InterstitialAds.loadOrShowAd(
                            activity,
                            AdsManager.interstitialAdId,
                            PromptAdCallback(0, activity, prompt),
                            PromptAdCallback(1, activity, prompt)
                        )
                    } else {
                        activity.generateArt(prompt)
                    }

                } else {
                    val message = activity.getString(R.string.error_type_magic)
                    AppUtils.showToast(activity, message)
                }
            }
        }

    }

}
