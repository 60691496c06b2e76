// Stand-in for an AdMob internal listener (play-services-ads, not served) that a future's outcome is
// handed to: zza with the payload, zzb with the failure message.
package com.google.android.gms.internal.ads

import payload.ProductPayload

interface zzden {
    fun zza(payload: ProductPayload)

    fun zzb(message: String?)
}
