// Stand-in for AdMob's internal ad-loader plumbing (AdMob is not served here), under the names the
// app's code uses: MobileAdsProvider (the SDK's client singleton with its loader-builder factory),
// AdLoaderBuilder (makes a remote loader builder), NativeAdLoader (that builder: takes the native
// ad listener and the AdListener, builds the loader), AdLoaderCore (a built loader),
// AdListenerDelegate (wraps an AdListener), EmptyAdListener and NativeAdListenerWrapper (the
// loader used when building fails: it loads nothing). A load answers as adclient.AdFill decides.
package adclient

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.zzbph
import com.google.android.gms.internal.ads.zzbta

class MobileAdsProvider private constructor() {
    val adLoaderBuilderFactory = LoaderBuilderFactory()

    class LoaderBuilderFactory

    companion object {
        @JvmField
        val instance = MobileAdsProvider()
    }
}

class AdLoaderBuilder(
    factory: MobileAdsProvider.LoaderBuilderFactory,
    context: Context,
    private val adUnitId: String,
    adapterCreator: zzbph
) {
    fun create(context: Context, flag: Boolean): Any = NativeAdLoader(adUnitId)
}

class NativeAdLoader(private val adUnitId: String) {
    private var nativeAdListener: zzbta? = null
    private var adListener: AdListenerDelegate? = null

    fun zzk(listener: zzbta) {
        nativeAdListener = listener
    }

    fun zzl(listener: AdListenerDelegate) {
        adListener = listener
    }

    fun zze(): AdLoaderCore {
        val nativeListener = nativeAdListener
        val listener = adListener?.listener
        return object : AdLoaderCore {
            override fun loadAd(request: AdRequest) {
                AdFill.load(adUnitId, {
                    nativeListener?.listener?.onNativeAdLoaded(PlainNativeAd())
                    listener?.onAdLoaded()
                }, { error -> listener?.onAdFailedToLoad(error) })
            }
        }
    }
}

interface AdLoaderCore {
    fun loadAd(request: AdRequest)
}

class AdListenerDelegate(val listener: AdListener)

class EmptyAdListener

class NativeAdListenerWrapper(listener: EmptyAdListener) : AdLoaderCore {
    override fun loadAd(request: AdRequest) {}
}
