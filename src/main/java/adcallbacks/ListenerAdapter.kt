package adcallbacks

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Hands a loaded native ad to [onLoaded] (loadNativeAd's onNativeAdLoaded). [kind] is the tag of the
 * merged class the code names.
 */
class ListenerAdapter(private val onLoaded: (Any?) -> Unit, private val kind: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        onLoaded(nativeAd)
    }
}
