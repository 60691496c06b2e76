/*
 * Tests the language picker both as a first-launch step after splash and when opened from
 * settings. open() starts the activity, adding the splash extra when needed, and idles the looper.
 * Rows are read as PickListAdapter.Row, and the visibility of their footnoteScroll marks the
 * selected language. The chosen index lives in the activity's SelectionState, and the stored
 * choice is read from the app_prefs file. reset() restores the default locale and clears the
 * native ad settings, because applying a language changes Locale.getDefault and one test enables
 * native ads.
 */
package ai.art.image.photo.generator.views.activities

import adapters.PickListAdapter
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ads.AdType
import app.ads.AdsManager
import app.artwork2.SelectionState
import app.prefs.AppPrefs
import app.ui.binding.HeaderBinding
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * Captured when the test instance is built, so reset() can undo the locale change made by
     * applying a language.
     */
    private val locale = Locale.getDefault()

    @After
    fun reset() {
        Locale.setDefault(locale)
        AdsManager.enabledAdTypes.clear()
        AdsManager.nativeAdUnitId = ""
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(fromSplash: Boolean): LanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
        if (fromSplash) intent.putExtra("splash", true)
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun row(activity: LanguageActivity, position: Int) =
        activity.binding.rvBoardList.findViewHolderForAdapterPosition(position) as PickListAdapter.Row

    private fun storedLanguage(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("selected_language", null)

    @Test
    fun aLanguagePickedAtFirstLaunchIsStoredAppliedAndOnboardingFollows() {
        val activity = open(fromSplash = true)

        // Position 3 is Spanish. Selecting it marks that row and sets SelectionState.index to 3.
        row(activity, 3).itemView.performClick() // Spanish
        idle()
        assertTrue((row(activity, 3).binding as HeaderBinding).footnoteScroll.isVisible)
        assertEquals(3, ViewModelProvider(activity)[SelectionState::class.java].index)
        // imgBoard confirms the choice. It stores "es" and sets the language flag, applies the
        // locale to both the default and the application configuration, then opens onboarding and
        // finishes.
        activity.binding.imgBoard.performClick()
        idle()

        assertEquals("es", storedLanguage())
        assertTrue(AppPrefs.getBoolean("key_is_language_set"))
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", activity.applicationContext.resources.configuration.locales[0].language)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAtFirstLaunchKeepsEnglishAndMovesOn() {
        val activity = open(fromSplash = true)
        // Back on first launch stores "en" and still moves on to onboarding.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        assertEquals("en", storedLanguage())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsTheStoredLanguageIsPreselectedAndBackKeepsIt() {
        // commit() writes synchronously, so "de" is already stored when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .edit().putString("selected_language", "de").commit()
        val activity = open(fromSplash = false)

        // German at position 4 is preselected, and the first row is not marked.
        assertTrue((row(activity, 4).binding as HeaderBinding).footnoteScroll.isVisible) // German
        assertFalse((row(activity, 0).binding as HeaderBinding).footnoteScroll.isVisible)
        assertEquals(4, ViewModelProvider(activity)[SelectionState::class.java].index)

        // A new pick followed by back finishes without storing it, so "de" remains.
        row(activity, 3).itemView.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals("de", storedLanguage())
    }

    @Test
    fun theNativeAdFillsTheFrameAndNoFillHidesIt() {
        AdsManager.enabledAdTypes.add(AdType.NATIVE)
        AdsManager.nativeAdUnitId = "unit"
        // With NATIVE enabled and a unit id set, the container is visible and holds a NativeAdView
        // as its first child.
        val frame = open(fromSplash = true).binding.nativeAdContainer
        assertTrue(frame.isVisible)
        assertTrue(frame.getChildAt(0) is NativeAdView)

        // With an empty unit id, the next activity's frame stays hidden and has no children.
        AdsManager.nativeAdUnitId = ""
        val empty = open(fromSplash = true).binding.nativeAdContainer
        assertFalse(empty.isVisible)
        assertEquals(0, empty.childCount)
    }
}
