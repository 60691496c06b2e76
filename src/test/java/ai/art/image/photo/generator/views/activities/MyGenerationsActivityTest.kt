/*
 * Drives the saved-generations grid through Robolectric. Before each test, two generations are
 * stored through the DAO from the global Koin container, each with four small image files. The
 * grid screen is then opened the way the main screen's button opens it, and setup waits until the
 * adapter holds both rows. The helpers tap a card and then a button in its options sheet, or a
 * button in the confirmation dialog, and idle the main looper after each tap so dialogs and
 * started intents can be seen. The tests check the row order, the extras handed to the result
 * screen, and that only a confirmed delete removes a row and its files.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.daos.ArtiDao
import ai.art.image.photo.generator.database.entities.UserGeneration
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyGenerationsActivityTest {

    private lateinit var activity: MyGenerationsActivity

    /**
     * Resolved from the global Koin context on every call, so the application must have started
     * Koin before the test runs.
     */
    private fun dao(): ArtiDao = GlobalContext.get().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times: it idles the main looper, checks the condition and sleeps 10 ms,
     * which is roughly five seconds plus idle time. This is needed because database results reach
     * the adapter asynchronously. If the condition never holds, it throws instead of returning.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** The four image files of a generation, written as the result screen saves them. */
    private fun files(name: String): List<File> {
        val dir = RuntimeEnvironment.getApplication().filesDir
        // Each file holds three bytes. For example, "owl" yields owl-1.png through owl-4.png in
        // filesDir.
        return (1..4).map { File(dir, "$name-$it.png").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
    }

    /**
     * Arguments are positional: id 0, style, ratio "2:3", width "512", height "768", prompt, then
     * the four paths in order. The tests read the stored id back from the adapter rather than
     * assuming a value.
     */
    private fun generation(prompt: String, style: String, images: List<File>) = UserGeneration(
        0, style, "2:3", "512", "768", prompt,
        images[0].path, images[1].path, images[2].path, images[3].path
    )

    /**
     * Lazy, so the files are written the first time start() uses them, and the same File objects
     * are then checked for existence in the assertions.
     */
    private val owlFiles by lazy { files("owl") }
    private val castleFiles by lazy { files("castle") }

    @Before
    fun start() {
        // The castle is inserted after the owl, and the grid is expected to list it first, so this
        // insert order is what makes newest-first observable.
        runBlocking {
            dao().insertUserGeneration(generation("an owl", "Anime", owlFiles))
            dao().insertUserGeneration(generation("a castle", "Logo", castleFiles))
        }
        // Opened as the main screen's My generations button opens it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.sixthButton.performClick()
        // Robolectric records the started intent instead of launching it, so the intent is checked
        // and then replayed into a freshly built activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MyGenerationsActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(MyGenerationsActivity::class.java, intent).setup().get()
        waitFor { activity.generationsAdapter.itemCount == 2 }
    }

    /** Taps the grid card at position, then the action sheet button with id. */
    private fun choose(position: Int, id: Int) {
        val list = activity.binding.list
        // A RecyclerView creates no view holders until it is measured and laid out. 1080 by 4000
        // is tall enough for both cards, so the lookup by position finds a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("generation options") as DialogFragment
        sheet.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun confirm(id: Int) {
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirm") as DialogFragment
        dialog.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * first() takes the flow's current emission, which is the stored rows at the moment of the
     * call.
     */
    private fun storedPrompts() = runBlocking { dao().getAllUserGeneration().first() }.map { it.prompt }

    @Test
    fun theGridShowsEachStoredGenerationNewestFirst() {
        assertEquals(listOf("a castle", "an owl"), activity.generationsAdapter.currentList.map { it.prompt })
        assertEquals(2, activity.binding.list.adapter!!.itemCount)
    }

    @Test
    fun previewOpensTheResultScreenWithThatGeneration() {
        // Position 1 is the owl, because the castle sorts first. The btnSave button in the sheet
        // opens the preview.
        choose(1, R.id.btnSave)

        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ArtworkResultActivity::class.java.name, intent.component!!.className)
        val owl = activity.generationsAdapter.currentList[1]
        assertEquals(owl.id, intent.getIntExtra("generation id", -1))
        assertEquals("my generations", intent.getStringExtra("origin"))
        assertEquals(owlFiles.map { it.path }, (1..4).map { intent.getStringExtra("img path $it") })
        assertEquals(listOf("Anime", "2:3", "512", "768", "an owl"),
            listOf("style key", "ratio", "ratio width", "ratio height", "prompt key").map { intent.getStringExtra(it) })
    }

    @Test
    fun deleteAsksFirstThenRemovesTheRowAndItsFourFiles() {
        choose(0, R.id.btnClear)
        // Nothing may start before the delete is confirmed.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        confirm(R.id.btn_yes)

        waitFor { activity.generationsAdapter.itemCount == 1 }
        assertEquals(listOf("an owl"), storedPrompts())
        assertTrue(castleFiles.none { it.exists() })
        assertTrue(owlFiles.all { it.exists() })
    }

    @Test
    fun cancellingTheDeleteKeepsBothGenerations() {
        choose(0, R.id.btnClear)
        confirm(R.id.btn_no)

        // Waits for the dialog to be dismissed before checking that nothing was removed.
        waitFor { activity.supportFragmentManager.findFragmentByTag("confirm") == null }
        assertEquals(listOf("a castle", "an owl"), storedPrompts())
        assertTrue(castleFiles.all { it.exists() })
        assertEquals(2, activity.generationsAdapter.itemCount)
    }
}
