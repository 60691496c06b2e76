// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (AdMob, not served here). The
// app's code builds it with AdRequest(builder), the constructor the SDK's build() calls.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest(builder: Builder) {
    private val networkExtras: Map<Class<*>, Bundle> = LinkedHashMap(builder.networkExtras)

    /** Extras for an ad network adapter, e.g. AdMobAdapter's "npa" = "1" for non-personalized ads. */
    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = networkExtras[adapterClass]

    open class Builder {
        internal val networkExtras = LinkedHashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder =
            apply { this.networkExtras[adapterClass] = networkExtras }

        fun build(): AdRequest = AdRequest(this)
    }
}
