// Stand-in for AdMob's ad serving (AdMob is not served here): how every stand-in ad load and show
// ends. A load answers at once on the main thread: no fill (code 3) for an empty ad unit id,
// otherwise a plain ad. A shown full-screen ad is shown, counted, (for a rewarded ad) runs to its
// reward and is dismissed, all at once on the main thread.
package adclient

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

object AdFill {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun load(adUnitId: String, onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) {
        mainHandler.post {
            if (adUnitId.isEmpty()) {
                onFailed(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
            } else {
                onLoaded()
            }
        }
    }

    fun show(callback: () -> FullScreenContentCallback?, reward: (() -> Unit)?) {
        mainHandler.post {
            callback()?.onAdShowedFullScreenContent()
            callback()?.onAdImpression()
            reward?.invoke()
            callback()?.onAdDismissedFullScreenContent()
        }
    }
}
