package app.ads

import W2.m_2
import Y2.a_2
import Y2.b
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
