package ai.art.image.photo.generator.views.activities

import app.ads.AdType
import app.ads.AdsManager
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.callbacks.ActionHandler
import base.ActivityHost
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import core.AppPrefs
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.ui.binding.SettingsFormBinding
import app.galrera.ui.NonDismissibleDialog
import androidx.activity.enableEdgeToEdge
import utils.applyStatusBarStyle

class SettingsActivity : ActivityHost() {
    val binding by lazy { SettingsFormBinding.inflate(layoutInflater) }
    /**
     * ActionHandler takes the root view's context, so the first use also builds the binding.
     */
    val actionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActionHandler(binding.root.context) }
    val viewModel by lazy { NonDismissibleDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        window.applyStatusBarStyle(this)
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.apply {
            // The stored subscription flag is read but not used: the panel is always hidden.
            AppPrefs.sharedPreferences.getBoolean("isSubscribed", false)
            if (true) {
                rlCtlInputing.isVisible = false
            }
            ivFace.setOnClickListener { actionHandler.dismiss() }
            e_2.a(onBackPressedDispatcher) {
                finish()
            }
            // Both entries open the same premium screen.
            tvRank.setOnClickListener { actionHandler.openActivity(PremiumActivity::class.java) }
            nvUnifiedManager.setOnClickListener { actionHandler.openActivity(PremiumActivity::class.java) }
            tvGeneral.setOnClickListener { actionHandler.openActivity(LanguageActivity::class.java) }
            tvUserADR.setOnClickListener { actionHandler.openPrivacyPolicy() }
            // The share link and the store link are both built from this app's package name, so
            // they follow whichever application id is installed.
            nvAlgorithm.setOnClickListener {
                actionHandler.shareUrl(
                    "https://play.google.com/store/apps/details?id=" + packageName
                )
            }
            nvBodyColor.setOnClickListener {
                actionHandler.openUrl(
                    "https://play.google.com/store/apps/details?id=" + packageName
                )
            }
            tvLeaderboard.setOnClickListener {
                actionHandler.emailUs()
            }
            navMainButton.setOnClickListener { actionHandler.openActivity(TutorialActivity::class.java) }
            // Returning false leaves the touch to the scroll view, so scrolling still works.
            // Touching it also makes appPadding visible.
            vLogService.setOnTouchListener { _, _ ->
                appPadding.isVisible = true
                false
            }
        }

        // Ad setup errors are swallowed, so a failure here never stops the settings screen from
        // opening.
        try {
            if (AdsManager.isAdEnabled(AdType.NATIVE)) {
                d_2.i(
                    this,
                    AdsManager.nativeAdUnitIdAlt,
                    { ad ->
                        binding.frame.nativeAd = ad
                        // The frame is made visible only after an ad arrives. The failure callback
                        // does nothing.
                        binding.container.isVisible = true
                    },
                    { }
                )
            }

        } catch (e: Exception) {

        }

    }
}
