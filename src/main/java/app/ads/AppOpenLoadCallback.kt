/*
 * Handles an app-open ad load result: success clears the shared loading flag, attaches a Peer
 * content callback and shows the ad on the holder's current activity, while failure only logs and
 * clears the flag.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import android.app.Activity
import android.util.Log
import app.state.AppStateHolder

class AppOpenLoadCallback(private val appOpenManager: AppStateHolder) : AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d("MyAppOpenAd_", "Ad loaded, showing...")
        AppStateHolder.appOpenLoading = false

        ad.fullScreenContentCallback = Peer()

        // With no current activity the loaded ad is neither shown nor kept.
        val activity = appOpenManager.currentActivity as Activity?

        activity?.let { ad.show(it)    }
    }


    override fun onAdFailedToLoad(adError: LoadAdError) {

        Log.d("MyAppOpenAd_", "Failed to load: ${adError.message}")

        AppStateHolder.appOpenLoading = false

    }
}
