// Stand-in for com.google.android.gms.internal.ads.zzbmq, AdMob's internal implementation of
// InterstitialAd (AdMob is not served here): every interstitial the stand-in loads is one.
package com.google.android.gms.internal.ads

typealias zzbmq = com.google.android.gms.ads.interstitial.InterstitialAd
