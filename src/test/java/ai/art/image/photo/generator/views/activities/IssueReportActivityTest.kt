/*
 * Tests the issue report screen as reached from a result opened from My generations. The setup
 * taps the report button there, checks that the started intent targets IssueReportActivity, and
 * launches it with that intent. Stored reports are read back from the issues_reported key through
 * ComponentInstance. messages() walks the view tree to collect snackbar texts. The tests cover a
 * stored report, refusal when no category or no description is given, and the text box appearing
 * only for Other.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cache.ComponentInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IssueReportActivityTest {

    private lateinit var activity: IssueReportActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The reports stored under issues_reported, by push key. */
    private fun reports(): Map<*, *> {
        // The stored value maps push keys to reports. A missing value reads as an empty map, so
        // the first report can still be diffed.
        val reference = ComponentInstance.getInstance().setKey("issues_reported")
        return reference.session.valueAt(reference.key) as Map<*, *>? ?: emptyMap<Any, Any>()
    }

    @Before
    fun start() {
        // The report action of a result opened from My generations.
        val image = File(RuntimeEnvironment.getApplication().filesDir, "owl-1.png").apply { writeBytes(byteArrayOf(1)) }
        val result = Intent(RuntimeEnvironment.getApplication(), ArtworkResultActivity::class.java)
            .putExtra("origin", "my generations").putExtra("prompt key", "an owl")
            .putExtra("img path 1", image.path)
        val resultScreen = Robolectric.buildActivity(ArtworkResultActivity::class.java, result).setup().get()
        resultScreen.binding.reportButton.performClick()
        val intent = shadowOf(resultScreen).nextStartedActivity
        assertEquals(IssueReportActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(IssueReportActivity::class.java, intent).setup().get()
    }

    /** The texts of the snackbars showing on the screen. */
    private fun messages(): List<String> {
        val found = mutableListOf<String>()
        // Depth-first walk over the whole decor view, collecting every TextView with the Material
        // snackbar text id.
        fun walk(view: View) {
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) found.add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }

    private fun submit() {
        activity.binding.downloadDatabaseButton.performClick()
        idle()
    }

    @Test
    fun aReportWithACategoryAndTextIsStoredAndTheScreenCloses() {
        // Keeping the keys that existed before submitting lets the new push key be found without
        // knowing its value.
        val before = reports().keys
        activity.binding.choices.check(R.id.selectOther)
        activity.binding.input.setText("  The faces look wrong  ")
        submit()

        val added = reports().filterKeys { it !in before }.values.single()
        // The description is stored trimmed of its surrounding spaces, and the category is stored
        // as the category_other string.
        assertEquals(mapOf("prompt" to "an owl", "description" to "The faces look wrong", "category" to activity.getString(R.string.category_other)), added)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submittingWithNothingChosenStoresNothingAndSaysWhy() {
        val before = reports()
        submit()

        assertEquals(before, reports())
        assertFalse(activity.isFinishing)
        // With no category chosen, nothing is stored, the screen stays open, and the latest
        // snackbar asks for a category.
        assertEquals(activity.getString(R.string.select_category), messages().last())

        // Other chosen with empty text still stores nothing, and a snackbar asks for a
        // description.
        activity.binding.choices.check(R.id.selectOther)
        submit()
        assertEquals(before, reports())
        assertTrue(messages().contains(activity.getString(R.string.describe_issue)))
    }

    @Test
    fun choosingOtherShowsTheTextBox() {
        // The text box container starts hidden and is shown only while Other is checked. Choosing
        // billing hides it again.
        assertEquals(View.GONE, activity.binding.container.visibility)
        activity.binding.choices.check(R.id.selectOther)
        assertEquals(View.VISIBLE, activity.binding.container.visibility)
        activity.binding.choices.check(R.id.selectBilling)
        assertEquals(View.GONE, activity.binding.container.visibility)
    }
}
