/*
 * Drives the artwork result screen end to end against a local image API server that expects two
 * header key/value pairs. setUp points the API_BASE_URL Koin property at that server and copies
 * the expected header pairs into AdsManager. tearDown stops the server and blanks the pairs, so
 * later tests start without them. Each test opens the activity with a text-to-image intent or with
 * image-to-image extras, then polls the main looper until the generated row lands in
 * user_generations. It reads the database with raw SQL to check the stored prompt and paths.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.ArtiDatabase
import ai.art.image.photo.generator.di.API_BASE_URL
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.ads.AdsManager
import app.dialogs.ImageDetailDialogFragment
import app.dialogs.PreferencesFragment
import app.prefs.AppPrefs
import app.galrera.ui.ChoiceDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.imageapi.ImageApiServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The artwork result screen against the image-API stand-in: generation, then the screen's actions. */
@RunWith(RobolectricTestRunner::class)
class ArtworkResultActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * started server.
     */
    private val server = ImageApiServer(0, "x-gen-key", "gen-secret", "x-img-key", "img-secret").start()
    /**
     * This is the upload directory checked by the image-to-image test. setUp empties it so that
     * files left by earlier tests don't count.
     */
    private val uploads = File(System.getProperty("java.io.tmpdir"), "firebase-storage")

    @Before
    fun setUp() {
        GlobalContext.get().setProperty(API_BASE_URL, server.baseUrl)
        AdsManager.genKey = "x-gen-key"
        AdsManager.genValue = "gen-secret"
        AdsManager.imgKey = "x-img-key"
        AdsManager.imgValue = "img-secret"
        uploads.deleteRecursively()
    }

    @After
    fun tearDown() {
        server.stop()
        AdsManager.genKey = ""
        AdsManager.genValue = ""
        AdsManager.imgKey = ""
        AdsManager.imgValue = ""
    }

    /**
     * Every open starts from a text-to-image request for a 64 by 64, 1:1 image. Extras passed in
     * are put afterwards, so a repeated key overrides the default, and new keys such as
     * "generation type" and "image uri" are added.
     */
    private fun open(vararg extras: Pair<String, String>): ArtworkResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArtworkResultActivity::class.java)
            .putExtra("origin", "main")
            .putExtra("prompt key", "an owl on a branch")
            .putExtra("style key", "No style")
            .putExtra("ratio", "1:1")
            .putExtra("ratio width", "64")
            .putExtra("ratio height", "64")
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(ArtworkResultActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 20 seconds, idling the main looper between checks so results posted from
     * background threads get delivered. On timeout, check throws IllegalStateException with "timed
     * out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle lets work posted after the condition became true run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user_generations rows: prompt and the four image paths. */
    private fun generations(): List<List<String>> = rows(
        "SELECT prompt, img1Path, img2Path, img3Path, img4Path FROM user_generations ORDER BY id", 5
    )

    private fun history(): List<String> = rows("SELECT prompt FROM history", 1).map { it[0] }

    /**
     * Reads from the Room database held in the Koin graph without going through the DAO. Each
     * cursor row becomes a list of its first columns values as strings, reading stops when
     * moveToNext returns false, and use closes the cursor.
     */
    private fun rows(sql: String, columns: Int): List<List<String>> {
        val database = GlobalContext.get().get<ArtiDatabase>().openHelper.readableDatabase
        return database.query(sql).use { cursor ->
            generateSequence { if (cursor.moveToNext()) (0 until columns).map { cursor.getString(it) } else null }.toList()
        }
    }

    private fun generated(activity: ArtworkResultActivity): ArtworkResultActivity {
        // Both a stored row and a non-empty imagePath are required before the test treats
        // generation as finished.
        waitUntil { generations().isNotEmpty() && activity.viewModel.imagePath.isNotEmpty() }
        return activity
    }

    @Test
    fun textToImageShowsFourResultsAndKeepsThem() {
        val activity = generated(open())

        // All four URLs must start with the server's image path for the requested 64x64 size.
        assertTrue(activity.viewModel.imageUrls.all { it.startsWith(server.baseUrl + "img/64x64.png") })
        val row = generations().single()
        assertEquals("an owl on a branch", row[0])
        // drop(1) leaves the four image paths. Each must be an existing file, and the path doubles
        // as the failure message.
        row.drop(1).forEach { assertTrue(it, File(it).isFile) }
        // The history row is written apart from the generation row, so it is polled separately.
        waitUntil { history().isNotEmpty() }
        assertEquals(listOf("an owl on a branch"), history())
    }

    @Test
    fun aMissingHeaderShowsTheFailure() {
        // Blanking the generation header pair makes the request fail. The screen should toast and
        // finish without writing a row.
        AdsManager.genKey = ""
        AdsManager.genValue = ""
        val activity = open()

        waitUntil { activity.isFinishing }
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(generations().isEmpty())
    }

    /**
     * Writes a blank 48 by 32 PNG into the cache directory and returns its file URI, so the
     * image-to-image result can be matched to the input size.
     */
    private fun pickedImage(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        ImageIO.write(BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file).toString()
    }

    @Test
    fun imageToImageShowsOneResultAndRemovesTheUpload() {
        val activity = generated(open("generation type" to "image to image", "image uri" to pickedImage()))

        // Image to image yields one result sized like the input, 48x32. The other three URL slots
        // stay empty strings.
        assertEquals(server.baseUrl + "img/48x32.png", activity.viewModel.imageUrls[0])
        assertEquals(listOf("", "", ""), activity.viewModel.imageUrls.drop(1))
        val row = generations().single()
        assertTrue(File(row[1]).isFile)
        // The stored row keeps empty strings in img2Path through img4Path.
        assertEquals(listOf("", "", ""), row.drop(2))
        // The uploaded input is removed after generation, so the upload directory ends with no
        // files in it.
        waitUntil { uploads.walk().none { it.isFile } }
    }

    @Test
    fun imageToImageNetworkErrorShowsTheFailure() {
        // Stopping the server before opening makes the image-to-image request fail at the network
        // level.
        server.stop()
        val activity = open("generation type" to "image to image", "image uri" to pickedImage())

        waitUntil { activity.isFinishing }
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveKeepsTheFourFilesTheRowPointsAt() {
        val activity = generated(open())

        activity.binding.saveButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to your gallery" }

        val paths = generations().single().drop(1)
        // The paths the save reports must equal those in the row, and saving must allow the screen
        // to exit.
        assertEquals(activity.viewModel.savedPaths, paths)
        paths.forEach { assertTrue(it, File(it).isFile) }
        assertTrue(activity.viewModel.canExit)
    }

    @Test
    fun shareStartsAChooserWithTheSavedFile() {
        val activity = generated(open())

        activity.binding.shareButton.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("ai.art.image.photo.generator.provider", stream.authority)
        assertTrue(stream.path!!.endsWith(File(activity.viewModel.imagePath).name))
    }

    @Test
    fun tappingTheResultOpensItsDetailSheetAndDownloadsIt() {
        val activity = generated(open())

        // Tapping the result opens the sheet tagged "image detail". Its third view shows the
        // prompt, and its first view starts the download that ends in the saved toast.
        activity.binding.resultImg.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("image detail") as ImageDetailDialogFragment
        assertEquals("an owl on a branch", (sheet.binding!!.third as TextView).text.toString())
        sheet.binding!!.first.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to your gallery" }
    }

    /**
     * Idling after the click lets the fragment transaction commit before the sheet is looked up by
     * its tag.
     */
    private fun regenerateSheet(activity: ArtworkResultActivity): PreferencesFragment {
        activity.binding.regenerateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("regenerate sheet") as PreferencesFragment
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun onAPhoneTheRegenerateSheetReachesItsLastStyleAndItsButton() {
        val activity = generated(open())
        // Under the generation limit: a subscribed user regenerates, a free one is sent to premium.
        AppPrefs.sharedPreferences.edit().putBoolean("artGenerationLimit", true).putBoolean("isSubscribed", true).apply()
        val sheet = regenerateSheet(activity)
        // Forcing the bottom sheet to expanded makes visibility depend on scrolling, not on the
        // sheet's collapsed height.
        BottomSheetBehavior.from(sheet.requireDialog().findViewById<View>(R.id.design_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idle()
        val views = sheet.toolbarHolder!!
        val screenBottom = activity.resources.displayMetrics.heightPixels
        // A view counts as shown only if its whole height is visible and its bottom does not pass
        // the display's bottom edge.
        fun shown(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && it.bottom <= screenBottom }
        assertTrue(shown(views.BackButton))
        // The last style is brought on screen by scrolling the sheet.
        val lastStyle = views.BodycolorParts.findViewHolderForAdapterPosition(23)!!.itemView
        // With immediate set to true, requestRectangleOnScreen asks the scrolling parents to bring
        // the item into view at once.
        lastStyle.requestRectangleOnScreen(Rect(0, 0, lastStyle.width, lastStyle.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(lastStyle))

        views.input.setText("a red fox")
        // With the limit flag set and a subscribed user, the sheet's button regenerates with the
        // typed prompt, adding a second generation row and a second history entry.
        views.BackButton.performClick()
        waitUntil { generations().size == 2 && history().size == 2 }
        assertEquals("a red fox", generations()[1][0])
        assertEquals(listOf("an owl on a branch", "a red fox"), history())

        // Once the user is unsubscribed, the same button starts PremiumActivity instead of
        // generating.
        AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", false).apply()
        regenerateSheet(activity).toolbarHolder!!.BackButton.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backBeforeSavingAsksThenLeaves() {
        val activity = generated(open())

        // Going back before saving shows a ChoiceDialog and leaves the activity open. The dialog's
        // second button confirms and finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChoiceDialog>().single()
        assertTrue(!activity.isFinishing)
        dialog.binding!!.second.performClick()

        assertTrue(activity.isFinishing)
    }
}
