// Stand-in for AdMob's obfuscated request future zzcaf, completed with a response through zzd
// (AdMob is not served here).
package com.google.android.gms.internal.ads

class zzcaf {
    fun zzd(response: zzaqd) {}
}
