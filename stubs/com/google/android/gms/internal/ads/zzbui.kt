// Stand-in for AdMob's obfuscated crash reporter zzbui (AdMob is not served here): errors are only
// logged.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log

class zzbui private constructor() {
    fun zzh(throwable: Throwable, context: String) {
        Log.w("Ads", context, throwable)
    }

    companion object {
        private val instance = zzbui()

        @JvmStatic
        fun zza(context: Context): zzbui = instance
    }
}
