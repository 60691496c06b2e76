/*
 * Completes asynchronous results on the settings screen as a one-argument function selected by
 * callbackIndex. Index 0 shows a loaded native ad in the layout's container, and any other index
 * closes settings and reopens the main screen.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.SettingsActivity
import android.view.View
import com.bumptech.glide.inflateNativeAdView
import app.ads.NativeAdSize
import app.utils.AppUtils
import com.google.android.gms.ads.nativead.NativeAd

internal class SettingsResultHandler(
    private val settingsActivity: SettingsActivity, private val callbackIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (callbackIndex) {
            0 -> {
                // For index 0 the input must be a NativeAd; anything else, null included, makes
                // the cast throw.
                val nativeAd: NativeAd = input as NativeAd

                // Clearing the container first keeps repeated ad loads from stacking views.
                settingsActivity.binding.container.removeAllViews()
                val adView = inflateNativeAdView(
                    NativeAdSize.SMALL, settingsActivity, nativeAd, settingsActivity.binding.container
                )
                settingsActivity.binding.container.addView(adView)
                settingsActivity.binding.container.visibility = View.VISIBLE

            }

            else -> {
                settingsActivity.apply {
                    finish()
                    AppUtils.launchMainScreen(this@apply)
                }
            }
        }
    }
}
