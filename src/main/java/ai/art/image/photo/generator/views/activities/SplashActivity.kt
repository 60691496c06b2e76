/*
 * Launch screen that loops a bundled video while it starts billing and remote configuration, then
 * routes the user after a fixed delay. onCreate builds a CallbackHelper from the product lists and
 * nine subscription ids, sets the remote configuration key on ComponentInstance, and starts the
 * splash coroutine work. It also schedules navigateNext to run after 1500 ms. onResume loads and
 * starts the video and onPause stops it, so playback follows whether the screen is visible.
 * navigateNext reads two preference flags to choose LanguageActivity, OnboardingActivity or
 * MainActivity, and always finishes the splash.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.BillingEventListener
import base.ActivityHost
import app.billing.CallbackHelper
import app.prefs.AppPrefs
import androidx.core.view.ViewCompat
import app.ui.binding.VideoLoadingBinding
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lists.CollectionSorter
import app.cache.ComponentInstance
import app.callbacks.startSplash
import config.ConfigClient
import utils.applyStatusBarStyle

class SplashActivity : ActivityHost() {

    val binding by lazy { VideoLoadingBinding.inflate(layoutInflater) }

    private val analytics by lazy { SplashAnalyticsHandler() }

    /** Remote settings client; SplashInitCoroutine fetches and activates its values. */
    @JvmField
    val remoteConfig: Lazy<ConfigClient> = lazy { ConfigClient.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        window.applyStatusBarStyle(this)

        val subscription = CallbackHelper(
            this,
            CollectionSorter.createList("nonConsumables"),
            CollectionSorter.createList("consumables"),
            listOf(
                getString(R.string.prod_id_free_month_sub),
                getString(R.string.prod_id_free_month_sub_recurring),
                getString(R.string.prod_id_month_sub),
                getString(R.string.prod_id_months_6_sub),
                getString(R.string.prod_id_months_12_sub),
                getString(R.string.prod_id_weeks_3_limited_sub),
                getString(R.string.prod_id_no_ads_weeks_3_limited_sub),
                getString(R.string.prod_id_year_sub),
                getString(R.string.prod_id_weekly_sub),
            ),
            getString(R.string.app_name)
        )

        // The listener is an anonymous subclass with no overrides, so it keeps the default
        // behaviour of BillingEventListener for every event.
        subscription.addListener(object : BillingEventListener() {

        })
        ComponentInstance.getInstance().setKey(getString(R.string.remote_config_link))
            .addListener(com.bumptech.glide.c_2(0))

        // Progress bar and remote settings; consent follows them (SplashTask).
        lifecycleScope.startSplash(this)

        // Navigation runs on a fixed 1500 ms timer started in onCreate; because the coroutine uses
        // lifecycleScope, it is cancelled if the activity is destroyed first, so navigateNext
        // never runs on a destroyed activity.
        lifecycleScope.launch {
            delay(1500)
            navigateNext(this@SplashActivity)
        }

    }

    /**
     * stopPlayback releases the underlying player, which is why onResume sets the video URI again
     * instead of only resuming.
     */
    override fun onPause() {
        super.onPause()
        if (binding.video.isPlaying) {
            binding.video.stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        // The android.resource URI is built from the package name and the raw resource id, so the
        // video plays from the APK without being copied out.
        val videoUri = "android.resource://${packageName}/${R.raw.new_splash}".toUri()
        binding.video.setVideoURI(videoUri)
        binding.video.setOnPreparedListener {
            // Looping is set on the MediaPlayer only once it is prepared, and playback starts at
            // the same point.
            it.isLooping = true
            binding.video.start()
        }
    }

    companion object {
        /** Page the splash flow starts from. */
        const val INITIAL_PAGE = 0

        /**
         * On a fresh install both flags have their defaults (language not set, first launch true),
         * so the user goes to LanguageActivity with splash=true. Once a language is set, first
         * launch leads to OnboardingActivity; after OnboardingActivity.goNext clears
         * isFirstLaunch, every later launch goes to MainActivity.
         */
        @JvmStatic
        fun navigateNext(activity: SplashActivity) {
            val isFirstLaunch = AppPrefs.sharedPreferences.getBoolean("isFirstLaunch", true)
            if (AppPrefs.sharedPreferences.getBoolean("key_is_language_set", false)) {
                if (isFirstLaunch) {
                    activity.startActivity(
                        android.content.Intent(
                            activity,
                            OnboardingActivity::class.java
                        )
                    )
                } else {
                    activity.startActivity(android.content.Intent(activity, MainActivity::class.java))
                }
            } else {
                activity.startActivity(
                    android.content.Intent(
                        activity,
                        LanguageActivity::class.java
                    ).putExtra("splash", true)
                )
            }

            // Finishing in every branch keeps the splash out of the back stack.
            activity.finish()
        }
    }

}
