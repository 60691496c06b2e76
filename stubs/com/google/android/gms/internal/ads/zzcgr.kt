// Stand-in for an AdMob internal WebView callback (play-services-ads, not served).
package com.google.android.gms.internal.ads

interface zzcgr {
    fun zza(flag: Boolean, statusCode: Int, arg2: String?, arg3: String?)
}
