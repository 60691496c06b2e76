// Stand-in for the obfuscated FIDO service interface zzs of play-services-fido (not served here);
// zzc asks for a sign-in and answers through the callback.
package com.google.android.gms.internal.fido

import fido.FidoResultCallback
import fidorequest.SignRequestOptions

interface zzs {
    fun zzc(callback: FidoResultCallback, options: SignRequestOptions)
}
