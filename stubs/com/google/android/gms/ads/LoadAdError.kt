// Stand-in for com.google.android.gms.ads.LoadAdError (AdMob, not served here).
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
