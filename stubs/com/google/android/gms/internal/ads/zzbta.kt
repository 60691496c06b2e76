// Stand-in for AdMob's obfuscated wrapper zzbta of a native ad listener (AdMob is not served here).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd

class zzbta(val listener: NativeAd.OnNativeAdLoadedListener)
