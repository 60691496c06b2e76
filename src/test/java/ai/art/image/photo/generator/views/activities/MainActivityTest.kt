/*
 * Tests the main screen's controls under Robolectric: the style and inspiration sheets, prompt
 * history with deletion, sample prompts, prompt checks, ratio choice, image picking, connectivity,
 * the generation limit and interstitial ads. start() clears the limit flag, marks the active
 * network as online and creates MainActivity. Most actions are a click followed by idling the main
 * looper. A generate is detected as the next started activity that targets ArtworkResultActivity.
 * Sheets are found by fragment tag, and their lists are laid out by hand. resetAds() clears the ad
 * settings and the InterstitialAds statics, so ad state does not carry into later tests.
 */
package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.daos.ArtiDao
import ai.art.image.photo.generator.database.entities.History
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HistoryAdapter
import app.ads.AdType
import app.ads.AdsManager
import app.ads.InterstitialAds
import app.callbacks.PromptAdCallback
import app.dialogs.ImageDetailDialogFragment
import app.dialogs.PromptHistoryFragment
import app.dialogs.StyleDialogFragment
import app.dispatch.DispatchRunnable
import app.model.Inspiration
import app.prefs.AppPrefs
import app.prompts.PromptRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Setting the limit flag to false allows generation unless a test turns the limit on.
        AppPrefs.sharedPreferences.edit().putBoolean("artGenerationLimit", false).apply()
        // Online: the active network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Giving the active network the INTERNET capability makes the activity's connectivity
        // check see the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun resetAds() {
        AdsManager.enabledAdTypes.clear()
        AdsManager.interstitialAdId = ""
        AdsManager.isInterstitialReady = false
        InterstitialAds.loadedAd = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds; work on background threads posts back to it. */
    private fun waitFor(condition: () -> Boolean) {
        // Tries up to 500 rounds, each an idle plus a 10 ms sleep, before failing with
        // AssertionError.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun click(view: View?) {
        view!!.performClick()
        idle()
    }

    /** Lays a sheet's list out (sheets are not drawn here) and returns its row at position. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring exactly at 1080 by 4000 px and laying out creates view holders for the visible
        // positions, so findViewHolderForAdapterPosition can return a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sheet(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    private fun dao(): ArtiDao = GlobalContext.get().get()

    private fun typeAndGenerate(prompt: String) {
        activity.binding.promptInput.setText(prompt)
        click(activity.binding.thirdButton)
    }

    /**
     * nextStartedActivity consumes the launch it returns, so each call sees only the next one. Any
     * launch that is not the result screen yields null.
     */
    private fun startedResult(): Intent? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.component?.className == ArtworkResultActivity::class.java.name }

    @Test
    fun choosingAStyleInTheSheetHighlightsItOnTheMainScreen() {
        click(activity.findViewById<View>(R.id.tvStylesLabel))
        val sheet = sheet("style sheet") as StyleDialogFragment

        // Row 5 in the style sheet is "Logo". Choosing it updates the view model and leaves
        // exactly one selected item in the main screen's style adapter.
        click(row(sheet.binding!!.view as RecyclerView, 5))

        assertEquals(5, activity.viewModel.selectedStyle)
        assertEquals("Logo", activity.viewModel.selectedStyleName)
        assertEquals(listOf(5), activity.styleAdapter!!.items.indices.filter { activity.styleAdapter!!.items[it].isSelected })
    }

    @Test
    fun tappingAnInspirationShowsItInTheDetailSheet() {
        click(row(activity.binding.firstRecycler, 1))

        val sheet = sheet("image detail") as ImageDetailDialogFragment
        // The sheet's third view shows the prompt of item 1 from PromptRepository.
        assertEquals((PromptRepository.prompts[1] as Inspiration).prompt, (sheet.binding!!.third as TextView).text.toString())
    }

    @Test
    fun historySheetListsNewestFirstAndCopiesAPromptToTheMainScreen() {
        runBlocking {
            dao().insertHistory(History(prompt = "an owl"))
            dao().insertHistory(History(prompt = "a castle"))
        }
        click(activity.binding.fourthButton)
        val sheet = sheet("history sheet") as PromptHistoryFragment
        waitFor { sheet.adapter!!.itemCount == 2 }
        // Newest first puts the later insert, "a castle", on top. Tapping row 1 then copies "an
        // owl" into the input and shows the applied toast.
        assertEquals(listOf("a castle", "an owl"), sheet.adapter!!.currentList.map { it.prompt })

        click(row(sheet.binding!!.third as RecyclerView, 1))

        assertEquals("an owl", activity.binding.promptInput.text.toString())
        assertEquals(activity.getString(R.string.applied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingAPromptAsksFirstThenRemovesIt() {
        runBlocking { dao().insertHistory(History(prompt = "an owl")) }
        click(activity.binding.fourthButton)
        val sheet = sheet("history sheet") as PromptHistoryFragment
        waitFor { sheet.adapter!!.itemCount == 1 }
        val delete = row(sheet.binding!!.third as RecyclerView, 0).findViewById<View>(R.id.imgSelected)

        click(delete)
        val confirm = sheet("prompt delete confirmation") as DialogFragment
        // btn_no closes the confirmation without deleting, so the one row remains.
        click(confirm.requireView().findViewById<View>(R.id.btn_no))
        assertEquals(1, runBlocking { dao().getAllHistory().first() }.size)

        click(delete)
        click((sheet("prompt delete confirmation") as DialogFragment).requireView().findViewById<View>(R.id.btn_yes))
        // Deletion completes asynchronously, so both the table and the adapter are polled until
        // they are empty.
        waitFor { runBlocking { dao().getAllHistory().first() }.isEmpty() }
        waitFor { sheet.adapter!!.itemCount == 0 }
        // Once the list is empty, the sheet's second view, the empty state, becomes visible.
        assertEquals(View.VISIBLE, sheet.binding!!.second.visibility)
    }

    @Test
    fun inspireFillsASamplePromptAndClearEmptiesIt() {
        click(activity.binding.fifthButton)
        val prompt = activity.binding.promptInput.text.toString()
        assertTrue(prompt, activity.samplePrompts!!.contains(prompt))

        click(activity.binding.secondButton)
        assertEquals("", activity.binding.promptInput.text.toString())
    }

    @Test
    fun generateChecksThePromptBeforeOpeningTheResultScreen() {
        typeAndGenerate("   ")
        assertEquals("Please type a prompt to create your art.", ShadowToast.getTextOfLatestToast())

        // 301 words are rejected while 300 pass, so the 300-word limit is inclusive.
        typeAndGenerate(List(301) { "owl" }.joinToString(" "))
        assertEquals("Max words limit is 300", ShadowToast.getTextOfLatestToast())
        assertNull(startedResult())

        typeAndGenerate(List(300) { "owl" }.joinToString(" "))
        val intent = startedResult()!!
        assertEquals(List(300) { "owl" }.joinToString(" "), intent.getStringExtra("prompt key"))
        assertEquals("No style", intent.getStringExtra("style key"))
        assertEquals("text to image", intent.getStringExtra("generation type"))
    }

    @Test
    fun aChosenRatioIsMarkedAloneAndSentWithGenerate() {
        val ratios = activity.binding.secondRecycler
        fun generatedSize(): List<String?> = startedResult()!!.let { intent -> listOf("ratio", "ratio width", "ratio height").map { intent.getStringExtra(it) } }

        click(row(ratios, 3).findViewById(R.id.btnAction))
        // Only the tapped ratio's marker is visible among the five rows. Position 3 sends 9:16 at
        // 576 by 1024, and position 4 sends 16:9 at 1024 by 576.
        assertEquals(listOf(3), (0 until 5).filter { row(ratios, it).findViewById<View>(R.id.image)!!.isVisible })
        typeAndGenerate("an owl")
        assertEquals(listOf("9:16", "576", "1024"), generatedSize())

        click(row(ratios, 4).findViewById(R.id.btnAction))
        typeAndGenerate("an owl")
        assertEquals(listOf("16:9", "1024", "576"), generatedSize())
    }

    @Test
    fun generateOfflineShowsNoInternet() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Clearing the active network info makes the device read as offline, so generate shows the
        // no-internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        typeAndGenerate("an owl")

        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertNull(startedResult())
    }

    @Test
    fun generateAtTheLimitOffersTheSubscriptionSheetUntilARewardIsGranted() {
        // With the limit reached, generate opens the rewarded ad sheet instead of the result
        // screen.
        AppPrefs.sharedPreferences.edit().putBoolean("artGenerationLimit", true).apply()

        typeAndGenerate("an owl")
        assertNotNull(sheet("rewardedAdSheet"))
        assertNull(startedResult())

        // A granted reward allows one generation, after which isGenerationAllowed is false again.
        AppPrefs.grantRewardedGeneration()
        typeAndGenerate("an owl")
        assertEquals("an owl", startedResult()!!.getStringExtra("prompt key"))
        assertFalse(AppPrefs.isGenerationAllowed())
    }

    @Test
    fun aPickedImageIsPreviewedAndGeneratedImageToImage() {
        click(activity.binding.addImageButton)
        // The add button starts a GET_CONTENT picker, and its result is fed back with a content
        // URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = Uri.parse("content://media/external/images/1")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()

        assertEquals(View.VISIBLE, activity.binding.selectedImageCard.visibility)
        assertEquals(View.GONE, activity.binding.addImageButton.visibility)
        typeAndGenerate("an owl")
        val intent = startedResult()!!
        assertEquals("image to image", intent.getStringExtra("generation type"))
        assertEquals(image.toString(), intent.getStringExtra("image uri"))

        // thirdIcon removes the picked image, shows the add button again and switches the mode
        // back to text to image.
        click(activity.binding.thirdIcon)
        assertEquals(View.VISIBLE, activity.binding.addImageButton.visibility)
        assertEquals("text to image", activity.viewModel.generationMode)
    }

    @Test
    fun withInterstitialsOnGenerationStartsWhenTheAdCloses() {
        AdsManager.enabledAdTypes.add(AdType.INTERSTITIAL)
        AdsManager.interstitialAdId = "interstitial-unit"
        activity.binding.promptInput.setText("an owl")

        // Right after the click nothing has started yet. After one idle the result screen has
        // started, the loading dialog is gone and no ad remains loaded.
        activity.binding.thirdButton.performClick()
        assertNull(startedResult())
        idle()

        assertEquals("an owl", startedResult()!!.getStringExtra("prompt key"))
        assertFalse(InterstitialAds.loadingDialog.value.isAdded)
        assertNull(InterstitialAds.loadedAd)
    }

    @Test
    fun theInterstitialTimeoutClosesTheLoaderAndStartsGeneration() {
        InterstitialAds.loadingDialog.value.show(activity.supportFragmentManager, "loader")
        idle()

        // Running the dispatch task directly, without waiting, closes the shown loader and lets
        // PromptAdCallback start generation for "an owl".
        DispatchRunnable(15, Ref.BooleanRef(), PromptAdCallback(1, activity, "an owl")).run()
        idle()

        assertFalse(InterstitialAds.loadingDialog.value.isAdded)
        assertEquals("an owl", startedResult()!!.getStringExtra("prompt key"))
    }
}
