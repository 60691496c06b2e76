// Stand-in for AdMob's obfuscated network-response listener zzapy (AdMob is not served here).
package com.google.android.gms.internal.ads

interface zzapy {
    fun zza(response: zzaqd)
}
