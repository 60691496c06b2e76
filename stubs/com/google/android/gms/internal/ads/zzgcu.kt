// Stand-in for AdMob's shaded Guava FutureCallback (play-services-ads, not served): zzb on success,
// zza on failure.
package com.google.android.gms.internal.ads

interface zzgcu {
    fun zzb(obj: Any?)

    fun zza(e: Throwable)
}
