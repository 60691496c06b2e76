/*
 * No callback changes any state or starts a reload.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Full-screen events of the app-open ad AppOpenLoadCallback shows: they are logged. */
class Peer : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Log.d("MyAppOpenAd_", "Ad shown")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("MyAppOpenAd_", "Ad dismissed")
    }

    /**
     * A failed show logs only the ad error's message, not its code or domain.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("MyAppOpenAd_", "Failed to show: ${adError.message}")
    }
}
