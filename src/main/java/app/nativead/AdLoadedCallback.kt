package app.nativead

import android.view.View
import android.widget.FrameLayout
import app.ads.NativeAdSize
import app.galrera.ui.SplashDialogFragment
import com.bumptech.glide.inflateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives the native ad loaded for the generation progress dialog (kind 11) and shows it in the
 * dialog's ad frame; an ad that arrives after the dialog's view is gone is dropped.
 */
class AdLoadedCallback(private val dialog: SplashDialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(ad: Any?) {
        val binding = dialog.binding ?: return
        val frame = binding.first as FrameLayout
        val adView = inflateNativeAdView(NativeAdSize.MEDIUM, dialog.requireContext(), ad as NativeAd, frame)
        frame.removeAllViews()
        frame.addView(adView)
        frame.visibility = View.VISIBLE
    }
}
