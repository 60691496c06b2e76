/*
 * Walks the onboarding pager by tapping the continue button inside each page fragment, and checks
 * the two links in the welcome text. Each tap is followed by a main-looper idle so the page change
 * or the next screen's start has landed before the assertions. The first-launch preference stays
 * true until the last page's button, which sets it to false, starts the main screen and finishes
 * onboarding.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.onboarding.WelcomeFragment
import app.prefs.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after setup lets the pager attach its fragments, so requireView works on them.
     */
    private fun open() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { idle() }

    private fun next(activity: OnboardingActivity, page: Int) {
        activity.pages[page].requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        idle()
    }

    @Test
    fun nextAdvancesThroughThePagesAndTheLastOneOpensMain() {
        val activity = open()
        next(activity, 0)
        assertEquals(1, activity.binding.pager.currentItem)
        next(activity, 1)
        assertEquals(2, activity.binding.pager.currentItem)
        // Reads with a default of true, so this check also holds while the key is still absent.
        assertTrue(AppPrefs.sharedPreferences.getBoolean("isFirstLaunch", true))

        next(activity, 2)
        assertFalse(AppPrefs.sharedPreferences.getBoolean("isFirstLaunch", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWelcomeTextLinksOpenTermsAndPrivacy() {
        val activity = open()
        val text = (activity.pages[0] as WelcomeFragment).binding!!.content as TextView
        val spanned = text.text as Spanned
        // Sorting by span start makes the first link the terms and the second the privacy link,
        // which is the order the zip below expects.
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        assertEquals(2, links.size)

        for ((link, url) in links.zip(listOf(R.string.consent_terms_url, R.string.consent_privacy_url))) {
            link.onClick(text)
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(activity.getString(url), opened.dataString)
        }
    }
}
