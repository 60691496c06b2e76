// Stand-in for AdMob's AdRequest.Builder as R8 merged it (app.requests.AdRequestBuilder; the Int
// is the merged class's kind): addNetworkExtras is addNetworkExtrasBundle for AdMob's own
// adapter, where the "npa" extra goes.
package app.requests

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

class AdRequestBuilder(private val kind: Int) : AdRequest.Builder() {
    fun addNetworkExtras(extras: Bundle): AdRequestBuilder =
        apply { addNetworkExtrasBundle(AdMobAdapter::class.java, extras) }
}
