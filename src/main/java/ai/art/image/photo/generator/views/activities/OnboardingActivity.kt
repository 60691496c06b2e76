/*
 * Runs a three-page onboarding pager and decides when its bottom frame is visible. onCreate lays
 * the screen out edge to edge, may request a native ad whose callback clears navigationVisible,
 * and wires the pager so every page selection calls updateButtonVisibility. goNext, called through
 * PromptListener, moves from page 0 to 1 and from 1 to 2. On the last page it marks first launch
 * as done, opens MainActivity and finishes. No shown code sets navigationVisible back to true, so
 * once it is false the bottom frame stays hidden on every page.
 */
package ai.art.image.photo.generator.views.activities

import adapters.OnboardingPagerAdapter
import app.ads.AdType
import app.ads.AdsManager
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import base.ActivityHost
import com.bumptech.glide.loadNativeAd
import app.prefs.AppPrefs
import app.callbacks.OnboardingNativeAdHandler
import androidx.core.view.ViewCompat
import app.ui.binding.PagerBinding
import androidx.activity.enableEdgeToEdge
import app.onboarding.LottieFragment
import app.onboarding.VideoFragment
import app.onboarding.WelcomeFragment
import app.base.BaseFragment as OnboardingPage
import app.prompts.PromptListener
import utils.applyStatusBarStyle
import utils.goToPage

class OnboardingActivity : ActivityHost(), PromptListener {

    val TAG = "OnboardingActivity_"

    val binding by lazy { PagerBinding.inflate(layoutInflater) }

    /**
     * Lazy so that pages, declared below, is already initialized when onCreate first reads the
     * adapter; an eager initializer here would run before pages is set.
     */
    private val adapter by lazy { OnboardingPagerAdapter(this, pages) }

    val pages: List<OnboardingPage> = listOf(
        WelcomeFragment(),
        LottieFragment(),
        VideoFragment()
    )

    private var navigationVisible = true

    /** Set once a native ad is placed in the bottom frame (OnboardingNativeAdHandler). */
    var isAdLoaded = false

    val logTag get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets because edge-to-edge drawing would otherwise put
        // content under the bars; the insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        window.applyStatusBarStyle(this)

        // The trailing lambda hides the bottom frame for good and re-applies visibility to the
        // page already showing, so the change takes effect without waiting for a page swipe.
        if (AdsManager.isAdEnabled(AdType.NATIVE)) {
            loadNativeAd(
                this,
                AdsManager.nativeAdUnitId,
                OnboardingNativeAdHandler(this, 0),
                {
                    navigationVisible = false
                    updateButtonVisibility(binding.pager.currentItem)
                }
            )
        }

        binding.pager.isUserInputEnabled = true
        // With three pages, a limit of 2 keeps both other pages alive from any position, so no
        // page is recreated while swiping.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateButtonVisibility(position)
            }
        })

    }

    /**
     * Indices 0 and 1 advance by one; any other index, in practice the last page at 2, ends
     * onboarding instead of moving further.
     */
    override fun goNext() {
        if (binding.pager.currentItem == 0) {
            goToPage(binding.pager, binding.pager.currentItem + 1)
        } else if (binding.pager.currentItem == 1) {
            goToPage(binding.pager, binding.pager.currentItem + 1)
        } else {
            // The stored subscription flag is read but not used: the subscribed branch is always taken.
            AppPrefs.sharedPreferences.getBoolean("isSubscribed", false)
            if (true) {
                // Clearing this flag makes SplashActivity.navigateNext open MainActivity directly
                // on later launches instead of returning here.
                AppPrefs.sharedPreferences.edit().putBoolean("isFirstLaunch", false).apply()
                startActivity(android.content.Intent(this, MainActivity::class.java))
            } else {
                startActivity(android.content.Intent(this, PremiumActivity::class.java))
            }
            // Finishing removes onboarding from the back stack, so Back from MainActivity cannot
            // return to it.
            finish()
        }
    }

    /** Shows or hides the bottom frame for the page at position. */
    fun updatePage(position: Int) = updateButtonVisibility(position)

    /**
     * With three pages, positions 0 and 2 show the frame and position 1 hides it (0 == 0 and 2 ==
     * 3 - 1), but only while navigationVisible is still true.
     */
    fun updateButtonVisibility(position: Int) {
        if (!navigationVisible) {
            binding.adContainer.isVisible = false
            return
        }

        // Show button on first and last page only
        val shouldShowButton = position == 0 || position == pages.size - 1
        binding.adContainer.isVisible = shouldShowButton
    }
}
