/*
 * Inflates the app's layouts under Robolectric and checks each id that a binding or the screen
 * code looks up. Generated bindings are exercised through their inflate or bind methods.
 * Hand-built bindings get each child through child(), which asserts presence and type, and the
 * child is then passed into the binding constructor, whose parameter type fixes the expected
 * class. The last two tests check that strings meant to be searched contain their phrases, that
 * label keys match listed prices, and that numbered drawables, colours and raw resources resolve.
 */
package app.ui.binding

import ai.art.image.photo.generator.R
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout the screens, sheets, dialogs and list items use inflates under the app theme and
 * holds the views, of the types, that its binding or the code building that binding looks up.
 * Numeric ids are the values the code holds.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutsTest {

    /**
     * Material views check the theme when inflated, so layouts go through a wrapper carrying
     * R.style.Theme_App rather than the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
    private val inflater = LayoutInflater.from(context)
    /**
     * parent only supplies layout params: inflate() is called with attachToRoot false, so it stays
     * empty and one FrameLayout serves every test.
     */
    private val parent = FrameLayout(context)

    private fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)

    /** The view with this id below the root, which must be a T. */
    private inline fun <reified T : View> View.child(id: Int): T {
        // Searches the root's descendants only, not the root itself, so an id on the root view is
        // reported as missing.
        val view = ViewBindings.findChildViewById<View>(this, id)
        // getResourceName throws Resources.NotFoundException for a number that is no resource at
        // all, before assertNotNull can report it.
        val name = resources.getResourceName(id)
        assertNotNull("missing $name", view)
        // The message names the class actually found, so a type mismatch shows both the resource
        // name and the wrong class.
        assertTrue("$name is a ${view!!.javaClass.name}", view is T)
        return view as T
    }

    @Test
    fun activityScreensInflateThroughTheirBindings() {
        val splash = VideoLoadingBinding.inflate(inflater)
        assertTrue(splash.root is ConstraintLayout)
        // The binding resolves its own ids during inflate, so the asserts only add the root type
        // and default attribute values.
        assertEquals(100, splash.linearProgressIndicator.max)

        val language = ListBinding.inflate(inflater)
        // assertSame proves the binding field is the very view carrying rvLanguages, not merely
        // some view of the right type.
        assertSame(language.rvBoardList, language.root.findViewById<View>(R.id.rvLanguages))

        val onboarding = PagerBinding.inflate(inflater)
        // The pages find the pager by this number.
        assertSame(onboarding.pager, onboarding.root.findViewById<View>(2131362462))

        val generations = RecyclerPanelBinding.inflate(inflater)
        assertSame(generations.list, generations.root.findViewById<View>(R.id.rvGenerations))

        val settings = SettingsFormBinding.inflate(inflater)
        assertEquals(View.GONE, settings.appPadding.visibility)
        // Texts are compared in field order against the strings Robolectric resolves from the
        // default resources.
        assertEquals(
            listOf("Language", "Go premium", "Remove ads", "Share the app", "Rate us", "Privacy policy", "Contact us"),
            listOf(settings.tvGeneral, settings.tvRank, settings.nvUnifiedManager, settings.nvAlgorithm,
                settings.nvBodyColor, settings.tvUserADR, settings.tvLeaderboard).map { it.text.toString() }
        )

        val report = FormBinding.inflate(inflater)
        // The message area opens only for "Other".
        assertEquals(View.GONE, report.container.visibility)
        assertSame(report.input, report.container.findViewById<View>(R.id.messageInput))
        // Only the type is checked, by searching inside the radio group rather than the whole
        // root.
        assertTrue(report.choices.findViewById<View>(R.id.selectOther) is RadioButton)

        val premium = OptionsBinding.inflate(inflater)
        // On a fresh inflate the first plan is preselected and the offer badge is invisible yet
        // still takes space.
        assertTrue(premium.firstPlanButton.isChecked)
        assertEquals(View.INVISIBLE, premium.offerBadge.visibility)
    }

    @Test
    fun issueReportLayoutHoldsEveryViewTheBinderChecks() {
        // With a null parent the root's layout params are dropped, which does not matter since
        // only the children are checked.
        val root = inflater.inflate(R.layout.activity_report_issue, null, false)
        assertTrue(root is ConstraintLayout)
        root.child<ImageView>(R.id.btnBack)
        root.child<ImageView>(R.id.guidelinesParent)
        root.child<TextView>(R.id.header)
        root.child<RadioGroup>(R.id.issueCategory)
        root.child<TextInputEditText>(R.id.messageInput)
        root.child<ImageView>(R.id.pasteButton)
        root.child<ConstraintLayout>(R.id.paste_Icon_Container)
        root.child<ConstraintLayout>(R.id.pasteTextView)
        root.child<NestedScrollView>(R.id.scrollView)
        for (id in listOf(R.id.selectBilling, R.id.selectContent, R.id.selectOther, R.id.selectRefunds, R.id.selectSubscription)) {
            root.child<RadioButton>(id)
        }
        root.child<Button>(R.id.submitButton)
        root.child<TextView>(R.id.successMessageTextView)
        root.child<MaterialTextView>(R.id.title_parent)
    }

    @Test
    fun mainAndForceScreensHoldTheirNumberedViews() {
        val main = inflate(2131558432)
        // The root comes first, then nineteen children in parameter order. Where no type argument
        // is written, child() infers T from the parameter each result fills.
        val binding = MainActivityBinding(
            main as ConstraintLayout, main.child(2131361912), main.child(2131361920), main.child(2131361922),
            main.child(2131361923), main.child(2131361925), main.child(2131361926), main.child(2131361933),
            main.child(2131361936), main.child(2131361939), main.child(2131361940), main.child<TextInputEditText>(2131362044),
            main.child<ShapeableImageView>(2131362098), main.child<MaterialCardView>(2131362133), main.child(2131362297),
            main.child(2131362298), main.child(2131362299), main.child<NestedScrollView>(2131362310),
            main.child<FrameLayout>(2131362370), main.child<MaterialTextView>(2131362439)
        )
        // These views are not passed to the constructor but must still be present and typed.
        main.child<MaterialTextView>(2131362425)
        main.child<MaterialTextView>(2131362427)
        // The picked image shows only once an image is chosen.
        assertEquals(View.GONE, binding.selectedImageCard.visibility)

        val force = inflate(2131558429)
        val button = force.child<MaterialButton>(2131361947)
        force.child<ImageView>(2131362097)
        for (id in listOf(2131362424, 2131362430, 2131362450)) force.child<MaterialTextView>(id)
        // With 0 as the first argument, the binding's view is the button passed in.
        assertSame(button, VariantBinding(0, button, force as ConstraintLayout).view)
    }

    @Test
    fun onboardingPagesHoldTheirNumberedViews() {
        // All three onboarding pages must hold the same five views, and the constructors below add
        // each page's own views.
        for (layout in listOf(2131558463, 2131558464, 2131558465)) {
            val page = inflate(layout)
            page.child<MaterialButton>(2131361917)
            page.child<ConstraintLayout>(2131361928)
            page.child<MaterialTextView>(2131362403)
            page.child<MaterialTextView>(2131362429)
            page.child<LinearLayout>(2131362453)
        }
        val welcome = inflate(2131558463)
        // Building each binding is the check, and .root is only read to use it.
        PlayerBinding(welcome as ConstraintLayout, welcome.child<LottieAnimationView>(2131361880), welcome.child(2131361917), welcome.child<MaterialTextView>(2131362447)).root
        val lottie = inflate(2131558464)
        VariantBinding(lottie as ConstraintLayout, lottie.child<LottieAnimationView>(2131361880), lottie.child<MaterialButton>(2131361917)).root
        val video = inflate(2131558465)
        VariantBinding(video as ConstraintLayout, video.child<MaterialButton>(2131361917), video.child<VideoView>(2131362461)).root
    }

    @Test
    fun dialogsAndSheetsBindTheirLayouts() {
        val confirm = ButtonBarBinding.bind(inflate(R.layout.confirm_card))
        // The binding's first and second buttons must carry these texts, so swapped buttons in the
        // layout fail here.
        assertEquals("No", confirm.first.text.toString())
        assertEquals("Yes", confirm.second.text.toString())

        val yesNo = inflate(R.layout.activity_premium_pro_design_five)
        ButtonBarBinding(yesNo as LinearLayout, yesNo.child(R.id.btn_yes), yesNo.child(R.id.btn_no), 0).root

        val prompt = inflate(R.layout.dialog_prompt)
        prompt.child<ImageView>(R.id.btnClose)
        ButtonBarBinding(prompt as LinearLayout, prompt.child(R.id.btnClear), prompt.child(R.id.btnSave), 1).root
        // The prompt and unlock layouts share the root id dialogRoot, checked on the inflated root
        // itself.
        assertEquals(R.id.dialogRoot, prompt.id)

        val unlock = inflate(R.layout.dialog_purchase_restore)
        ButtonBarBinding(unlock as LinearLayout, unlock.child(R.id.btnCancel), unlock.child(R.id.btnRestore), 3).root
        assertEquals(R.id.dialogRoot, unlock.id)

        val exit = inflate(2131558553)
        val choice = ButtonBarBinding(exit as LinearLayout, exit.child(2131361929), exit.child(2131361949), 4)
        // This layout's first button must read "Stay".
        assertEquals("Stay", choice.first.text.toString())

        val progress = inflate(R.layout.activity_splash_design_hybrid)
        progress.child<LottieAnimationView>(R.id.lottie_animation_view)
        progress.child<MaterialTextView>(R.id.tv_description_small)
        val close = progress.child<ImageView>(R.id.img_close)
        // The close image fades in later.
        assertEquals(0f, close.alpha)
        MultiLayoutBinding(progress as ConstraintLayout, progress.child<FrameLayout>(R.id.ad_frame), close,
            progress.child<MaterialTextView>(R.id.tv_description), 0).root

        val history = inflate(R.layout.fragment_prompt_history)
        MultiLayoutBinding(history as ViewGroup, history.child<MaterialButton>(R.id.btnClose),
            history.child<LinearLayout>(R.id.emptyMessageContainer), history.child<RecyclerView>(R.id.rvHistory), 1).root

        val detail = inflate(R.layout.fragment_image_detail)
        detail.child<ImageView>(R.id.headerImage)
        detail.child<MaterialCardView>(R.id.photoCard)
        detail.child<ConstraintLayout>(R.id.promptContainer)
        detail.child<MaterialTextView>(R.id.titleText)
        detail.child<MaterialTextView>(R.id.subtitleText)
        MultiLayoutBinding(detail as ViewGroup, detail.child<MaterialButton>(R.id.downloadButton),
            detail.child<ImageView>(R.id.pthoto), detail.child<MaterialTextView>(R.id.promptText), 3).root

        val rating = inflate(2131558539)
        rating.child<MaterialTextView>(2131362001)
        rating.child<MaterialTextView>(2131362422)
        MultiLayoutBinding(rating as ConstraintLayout, rating.child<ImageView>(2131361915),
            rating.child<MaterialButton>(2131361934), rating.child<RecyclerView>(2131362285), 4).root

        val styles = inflate(R.layout.style_dialog)
        // Here the int comes first and the root last, unlike the MultiLayoutBinding calls above.
        VariantBinding(3, styles.child<RecyclerView>(R.id.recyclerView), styles as ViewGroup).root

        assertTrue(inflate(R.layout.progress_card) is LinearLayout)

        // Success of the bind or inflate call is the whole check for these two layouts.
        DetailCardBinding.bind(inflate(R.layout.detail_card))

        EditorBinding.inflate(inflater, parent, false)
    }

    @Test
    fun listItemsInflate() {
        // List rows inflate against the parent, as an adapter would, to confirm each row's binding
        // resolves.
        CardItemBinding.inflate(inflater, parent, false)
        RowItemBinding.inflate(inflater, parent, false)
        PlaceholderBinding.inflate(inflater, parent, false)

        val language = inflate(2131558473)
        HeaderBinding(language.child(2131362090), language.child(2131362326), language as ConstraintLayout,
            language.child(2131362118))
        val action = inflate(2131558472)
        ActionBinding(action as ConstraintLayout, action.child(2131361946), action.child(2131362097))
        // The rating item: RatingDialog reads these two ids straight from the row.
        val rating = inflate(2131558540)
        FooterBinding(rating as LinearLayout, rating.child(2131362097), rating.child(2131362282))
        // The row ids must equal the numbers read from the row, so a renumbered R.id.image or
        // R.id.title fails here.
        assertEquals(R.id.image, 2131362097)
        assertEquals(R.id.title, 2131362282)
    }

    @Test
    fun textsTheCodeSearchesHoldWhatItSearchesFor() {
        val privacy = context.getString(R.string.privacy)
        // contains() is case- and space-sensitive, so each phrase must appear verbatim inside the
        // longer text.
        assertTrue(privacy.contains(context.getString(R.string.terms)))
        assertTrue(privacy.contains(context.getString(R.string.privacy_text)))
        // The onboarding consent sentence and its two link phrases.
        val consent = context.getString(2131886431)
        assertTrue(consent.contains(context.getString(2131886381)))
        assertTrue(consent.contains(context.getString(2131886432)))
        // The unlock sheet reads its labels from the prices of products it lists.
        val listed = listOf(R.string.subs_poster, R.string.subs_logo1, R.string.subs_1_500, R.string.subscription_2_5000,
            R.string.subscription_5_1200, R.string.subscription_3_20000).map { context.getString(it) }
        // in uses equals, so each label key's text must match one listed product string exactly.
        for (key in listOf(2131886458, 2131886439, 2131886442)) {
            assertTrue(context.getString(key) in listed)
        }
    }

    @Test
    fun numberedDrawablesColoursAndRawResourcesResolve() {
        // Two ranges and six single ids: 8 + 32 + 6 = 46 drawables, each of which must resolve.
        val drawables = (2131230956..2131230963) + (2131231090..2131231121) +
            listOf(2131231166, 2131231061, 2131230853, 2131230922, 2131231141, 2131231076)
        for (id in drawables) assertNotNull(context.getDrawable(id))
        // The chosen rating item: dark text on a light background.
        assertEquals(0xFFC8E6C9.toInt(), context.getColor(2131099681))
        assertEquals(0xFF0D47A1.toInt(), context.getColor(2131100451))
        // read() returns -1 at end of stream, so >= 0 requires a non-empty resource. use closes
        // the stream.
        context.resources.openRawResource(2131820550).use { assertTrue(it.read() >= 0) }
        context.resources.openRawResource(R.raw.new_splash).use { assertTrue(it.read() >= 0) }
    }
}
