// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (AdMob, not served here): a frame
// that holds the native ad and the views showing its assets.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var advertiserView: View? = null

    private var ad: NativeAd? = null

    /** Registers the ad with this view; call it after the asset views are set. */
    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }

    fun destroy() {
        ad = null
    }
}
