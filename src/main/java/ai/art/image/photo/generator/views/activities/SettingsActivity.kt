/*
 * Settings screen whose controls either finish it, open other activities, or pass clicks to
 * SettingsClickListener instances chosen by an integer code. onCreate lays the screen out edge to
 * edge, hides rlCtlInputing, and sends both the back icon and system Back to finish. It also wires
 * the click, editor and touch listeners. It then tries to load a native ad on the alternate unit;
 * the ad goes to SettingsResultHandler before its container is shown. apiService and viewModel are
 * created only when first read.
 */
package ai.art.image.photo.generator.views.activities

import app.ads.AdType
import app.ads.AdsManager
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.callbacks.SettingsClickListener
import app.callbacks.SettingsResultHandler
import app.prompts.ApiService
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.callbacks.ActionHandler
import base.ActivityHost
import com.bumptech.glide.loadNativeAd
import androidx.activity.addCallback
import app.prefs.AppPrefs
import androidx.core.view.ViewCompat
import app.ui.binding.SettingsFormBinding
import app.galrera.ui.NonDismissibleDialog
import androidx.activity.enableEdgeToEdge
import utils.applyStatusBarStyle

class SettingsActivity : ActivityHost() {
    val binding by lazy { SettingsFormBinding.inflate(layoutInflater) }
    /**
     * The network monitor, resolved through Koin by ActionHandler(this, 3) on first use.
     */
    val apiService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActionHandler(this, 3).invoke() as ApiService }
    val viewModel by lazy { NonDismissibleDialog() }

    /** Holds the test sign-in session that the "clear session" action ends (AppPrefs.clear). */
    val sessionManager get() = AppPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        window.applyStatusBarStyle(this)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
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
            ivFace.setOnClickListener { finish() }
            // The callback is bound to this activity's lifecycle, so it is removed when the
            // activity is destroyed; like ivFace, it simply finishes.
            onBackPressedDispatcher.addCallback(this@SettingsActivity) {
                finish()
            }
            tvRank.setOnClickListener { startActivity(Intent(this@SettingsActivity, PremiumActivity::class.java)) }
            nvUnifiedManager.setOnClickListener { startActivity(Intent(this@SettingsActivity, PremiumActivity::class.java)) }
            // Each integer selects the behaviour inside SettingsClickListener; code 4 is reused by
            // the editor listener below rather than by a click.
            tvGeneral.setOnClickListener(SettingsClickListener(this@SettingsActivity, 6))
            tvUserADR.setOnClickListener(SettingsClickListener(this@SettingsActivity, 7))
            nvAlgorithm.setOnClickListener(SettingsClickListener(this@SettingsActivity, 2))
            nvBodyColor.setOnClickListener(SettingsClickListener(this@SettingsActivity, 1))
            tvLeaderboard.setOnClickListener(SettingsClickListener(this@SettingsActivity, 0))
            navMainButton.setOnClickListener { startActivity(Intent(this@SettingsActivity, TutorialActivity::class.java)) }
            // The test sign-in panel submits from the password's done key.
            tvOnlineCounting.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) SettingsClickListener(this@SettingsActivity, 4).onClick(view)
                // Returns true only for the done action so that action is consumed, and every
                // other IME action keeps its default handling.
                actionId == EditorInfo.IME_ACTION_DONE
            }
            // Shows appPadding on the first touch and returns false so the touch is not consumed
            // and the view still focuses and clicks normally; nothing shown hides appPadding
            // again.
            vLogService.setOnTouchListener { _, _ ->
                appPadding.isVisible = true
                false
            }
        }

        // Any exception raised while starting the ad request is caught and dropped, so the screen
        // still opens without an ad.
        try {
            if (AdsManager.isAdEnabled(AdType.NATIVE)) {
                loadNativeAd(
                    this,
                    AdsManager.nativeAdUnitIdAlt,
                    { ad ->
                        SettingsResultHandler(this, 0).invoke(ad)
                        // The container becomes visible only after an ad has been delivered and
                        // handed over, so it stays hidden if no ad arrives.
                        binding.container.isVisible = true
                    },
                    { }
                )
            }

        } catch (e: Exception) {

        }

    }
}
