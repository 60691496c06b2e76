// Stand-in for com.google.android.gms.ads.AdLoader (AdMob, not served here): loads through the
// loader the SDK's builder made (adclient.NativeAdLoader.zze); the app's code calls this
// constructor, as AdLoader.Builder.build() does.
package com.google.android.gms.ads

import adclient.AdLoaderCore
import android.content.Context

class AdLoader(private val context: Context, private val loader: AdLoaderCore) {
    fun loadAd(adRequest: AdRequest) {
        loader.loadAd(adRequest)
    }
}
