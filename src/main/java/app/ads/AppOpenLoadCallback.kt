package app.ads

import com.google.android.gms.ads.LoadAdError as m_2
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback as a_2
import com.google.android.gms.ads.appopen.AppOpenAd as b
import android.app.Activity
import android.util.Log
import app.state.AppStateHolder

class AppOpenLoadCallback(private val appOpenManager: AppStateHolder) : a_2() {

    override fun onAdLoaded(ad: b) {
        Log.d("MyAppOpenAd_", "Ad loaded, showing...")
        AppStateHolder.appOpenLoading = false

        // Attached before show so show and dismiss events reach Peer.
        ad.fullScreenContentCallback = Peer()

        // With no current activity, the loaded ad is not shown.
        val activity = appOpenManager.currentActivity as Activity?

        activity?.let { ad.show(it)    }
    }


    override fun onAdFailedToLoad(adError: m_2) {

        Log.d("MyAppOpenAd_", "Failed to load: ${adError.message}")

        AppStateHolder.appOpenLoading = false

    }
}
