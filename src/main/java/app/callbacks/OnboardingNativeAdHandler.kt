/*
 * Callback for the onboarding native ad result: kind 0 expects a loaded NativeAd, and any other
 * kind a LoadAdError. On success it swaps a small inflated ad view into the container, refreshes
 * the current pager page and marks the ad loaded. On failure it hides the container and clears the
 * flag.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.OnboardingActivity
import android.util.Log
import android.view.View
import app.ads.NativeAdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class OnboardingNativeAdHandler(private val activity: OnboardingActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 ->{
                // The cast throws ClassCastException if value is not a NativeAd, so the kind must
                // match what the caller passes.
                value as NativeAd
                activity.binding.adContainer.removeAllViews()
                val adView = com.bumptech.glide.inflateNativeAdView(
                    NativeAdSize.SMALL,
                    activity,
                    value, activity.binding.adContainer
                )
                activity.binding.adContainer.addView(adView)
                // updatePage runs before isAdLoaded becomes true, so during this call it still
                // sees the flag's previous value.
                activity.updatePage(activity.binding.pager.currentItem)
                activity.isAdLoaded = true
            }
            else ->{
                value as LoadAdError
                activity.isAdLoaded = false
                activity.binding.adContainer.visibility = View.GONE
                Log.d(activity.logTag, "Native Banner failed: " + value.message)
            }
        }

    }
}
