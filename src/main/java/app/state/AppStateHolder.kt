package app.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdType
import app.ads.AdsManager
import app.ads.AppOpenLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-wide ad state: the screen an app-open ad shows over, and the flags the ad loads share
 * (appOpenLoading while an app-open ad loads; adInProgress set when an interstitial failed to
 * load, cleared when a new one is requested).
 *
 * It is also the app-open ad manager: once started (by the splash flow, after consent) it follows
 * the activities, and when the app comes back to the foreground it loads an app-open ad, which
 * AppOpenLoadCallback shows over currentActivity.
 */
class AppStateHolder : Application.ActivityLifecycleCallbacks {
    var currentActivity: Any? = null

    private var application: Application? = null
    private var startedCount = 0
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        startedCount++
        if (startedCount == 1 && inBackground) {
            inBackground = false
            loadAppOpenAd(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun loadAppOpenAd(activity: Activity) {
        if (appOpenLoading || !AdsManager.isAdEnabled(AdType.APP_OPEN)) return
        appOpenLoading = true
        AppOpenAd.load(activity, AdsManager.appOpenAdId, AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    companion object {
        @JvmStatic
        var appOpenLoading = false

        @JvmStatic
        var adInProgress = false

        private var manager: AppStateHolder? = null

        /** Starts the app-open ad manager once per application; activity is the screen in front. */
        @JvmStatic
        fun start(activity: Activity) {
            val application = activity.application
            if (manager?.application === application) return
            manager = AppStateHolder().also {
                it.application = application
                it.currentActivity = activity
                val started = (activity as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                it.startedCount = if (started) 1 else 0
                application.registerActivityLifecycleCallbacks(it)
            }
        }
    }
}
