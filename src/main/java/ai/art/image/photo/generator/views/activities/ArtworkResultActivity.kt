package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.models.retrofit.State
import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.artwork2.ArtworkViewModel
import app.artwork2.GenerationState
import app.callbacks.ActionHandler
import app.callbacks.ArtworkFlowCollector
import app.callbacks.ArtworkImageRefresher
import app.callbacks.ArtworkResultAltLoader
import app.callbacks.ArtworkResultClickListener
import app.callbacks.ArtworkResultFailure
import app.callbacks.ArtworkResultInitLoader
import app.callbacks.ArtworkResultRefresh
import app.callbacks.deleteArtwork
import app.callbacks.discountDialog
import app.callbacks.exportArtwork
import app.callbacks.fallbackSaveArtwork
import app.callbacks.saveArtworkToGallery
import app.callbacks.shareArtwork
import app.dialogs.ImageDetailDialogFragment
import app.galrera.ui.SplashDialogFragment
import app.model.Inspiration
import app.prefs.AppPrefs
import app.ui.binding.ArtworkResultBinding
import app.utils.AppUtils
import base.ActivityHost
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.applyWindowStyle

/**
 * The artwork result screen. It shows the four results of a text-to-image generation (or the one
 * result of an image-to-image generation) as they arrive from the image API, the chosen one large
 * in a card, and offers save, share, regenerate, premium, report and back. Opened from the main
 * screen for a new generation, or from My generations with the saved images (the extras below).
 */
class ArtworkResultActivity : ActivityHost() {

    /** What keeps the screen open when a generation fails (ArtworkResultFailure reads keepOpen). */
    class ResultState {
        /** Set once a result has been shown, so a later failure leaves the screen open. */
        @JvmField
        var keepOpen = false
    }

    val binding by lazy {
        ArtworkResultBinding.inflate(layoutInflater)
    }

    /** Resolved through Koin against this activity's view-model store. */
    val viewModel: ArtworkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActionHandler(this, 0).invoke() as ArtworkViewModel
    }

    /** What the image detail sheet shows; the sheet resolves the same instance. */
    val detailState: GenerationState by viewModel()

    /** The progress dialog shown while a generation runs; progressDialog is the same instance. */
    val generationDialog: Lazy<SplashDialogFragment> = lazy(LazyThreadSafetyMode.NONE) { SplashDialogFragment() }

    @JvmField
    val progressDialog: Lazy<SplashDialogFragment> = generationDialog

    val state = ResultState()

    /**
     * Asks for the storage permission before saving on Android 9 and older. A refusal is counted
     * in "MyPrefs" under the permission's name; from the third, the save button points to the
     * app's settings instead of asking again.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                saveArtwork()
            } else {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                val preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                preferences.edit().putInt(permission, preferences.getInt(permission, 1) + 1).apply()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        applyWindowStyle(window, this)

        binding.saveButton.setOnClickListener(ArtworkResultClickListener(this, 0))
        binding.shareButton.setOnClickListener(ArtworkResultClickListener(this, 1))
        binding.regenerateButton.setOnClickListener(ArtworkResultClickListener(this, 2))
        binding.premiumButton.setOnClickListener(ArtworkResultClickListener(this, 3))
        binding.backButton.setOnClickListener(ArtworkResultClickListener(this, 4))
        binding.removeWatermarkButton.setOnClickListener(ArtworkResultClickListener(this, 5))
        binding.reportButton.setOnClickListener(ArtworkResultClickListener(this, 6))
        binding.steps.forEachIndexed { i, step ->
            step.visibility = View.INVISIBLE
            step.setOnClickListener { selectResult(i) }
        }
        // The large result opens the image detail sheet: the image, its prompt and a download button.
        binding.resultImg.setOnClickListener {
            if (viewModel.imageUrl.isEmpty()) return@setOnClickListener
            detailState.imageData.value = Inspiration(0, 0, viewModel.prompt, viewModel.imageUrl)
            ImageDetailDialogFragment().show(supportFragmentManager, "image detail")
        }
        onBackPressedDispatcher.addCallback(this) {
            ArtworkResultClickListener(this@ArtworkResultActivity, 4).onClick(null)
        }
        // The regenerate sheet posts this once the view model holds its prompt, style and ratio.
        supportFragmentManager.setFragmentResultListener("RegenerateSheetRequestKey", this) { _, _ -> regenerate() }

        val firstStart = savedInstanceState == null
        if (firstStart) readExtras()
        // Collecting starts before any generation, so no state is missed.
        lifecycleScope.launch(block = ArtworkFlowCollector(this))
        if (firstStart) {
            lifecycleScope.launch { ArtworkResultInitLoader(this@ArtworkResultActivity).load(this) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the premium screen without subscribing: offer the discount.
        if (viewModel.premiumOpened) {
            viewModel.premiumOpened = false
            if (!AppPrefs.getBoolean("isSubscribed")) {
                lifecycleScope.launch { discountDialog(this@ArtworkResultActivity) }
            }
        }
    }

    /** Puts the generation the extras describe into the view model. */
    private fun readExtras() {
        val model = viewModel
        model.promptExtraA = intent.getStringExtra(EXTRA_ORIGIN) ?: ""
        model.prompt = intent.getStringExtra(EXTRA_PROMPT) ?: ""
        model.style = intent.getStringExtra(EXTRA_STYLE) ?: model.style
        model.aspectRatio = intent.getStringExtra(EXTRA_RATIO) ?: model.aspectRatio
        model.width = intent.getStringExtra(EXTRA_WIDTH) ?: model.width
        model.height = intent.getStringExtra(EXTRA_HEIGHT) ?: model.height
        model.generationType = intent.getStringExtra(EXTRA_GENERATION_TYPE) ?: model.generationType
        model.sourceImage = intent.getStringExtra(EXTRA_IMAGE_URI)?.let { Uri.parse(it) }
        for (i in 0..3) {
            model.savedPaths[i] = intent.getStringExtra("img path ${i + 1}") ?: ""
        }
        model.imagePath = model.savedPaths[0]
        // The regenerate sheet starts from the current choices.
        model.alternateStyle = model.style
        model.alternateAspectRatio = model.aspectRatio
        model.alternateWidth = model.width
        model.alternateHeight = model.height
    }

    /** Generates again with the prompt, style and ratio the regenerate sheet put in the view model. */
    private fun regenerate() {
        val model = viewModel
        model.canExit = false
        model.imagePath = ""
        model.imageUrl = ""
        model.fourthBitmap = null
        for (i in 0..3) {
            model.imageUrls[i] = ""
            model.savedPaths[i] = ""
            binding.steps[i].visibility = View.INVISIBLE
            binding.steps[i].setImageDrawable(null)
        }
        binding.resultImg.setImageDrawable(null)
        lifecycleScope.launch { ArtworkResultAltLoader(this@ArtworkResultActivity).load(this) }
    }

    /** Shows result i (0 to 3) large, once it has arrived. */
    private fun selectResult(i: Int) {
        val model = viewModel
        if (model.imageUrls[i].isEmpty()) return
        model.selectedIndex = i
        model.imageUrl = model.imageUrls[i]
        model.imagePath = model.savedPaths[i]
        binding.resultImg.post(ArtworkImageRefresher(this, 1))
    }

    fun loadImage(url: String, view: ImageView) {
        view.load(url)
    }

    /**
     * Save: a generation already kept in the app's files goes to the gallery; otherwise it is kept
     * first (fallbackSaveArtwork).
     */
    fun saveArtwork() {
        if (viewModel.imagePath.isNotEmpty()) {
            saveUserArtwork(this)
        } else {
            fallbackSaveArtwork(this)
        }
    }

    companion object {
        /** Intent extras; My generations and the main screen use the same keys. */
        const val EXTRA_ORIGIN = "origin"
        const val EXTRA_PROMPT = "prompt key"
        const val EXTRA_STYLE = "style key"
        const val EXTRA_RATIO = "ratio"
        const val EXTRA_WIDTH = "ratio width"
        const val EXTRA_HEIGHT = "ratio height"
        /** "text to image" (the default) or "image to image". */
        const val EXTRA_GENERATION_TYPE = "generation type"
        /** The picked image of an image-to-image generation, as a URI string. */
        const val EXTRA_IMAGE_URI = "image uri"

        @JvmStatic
        fun getViewModel(activity: ArtworkResultActivity): ArtworkViewModel = activity.viewModel

        /**
         * Shows result slot step (1 to 4): a saved generation shows its saved image; otherwise the
         * result is generated (text to image), or the picked image is sent (image to image).
         */
        @JvmStatic
        fun showStep(activity: ArtworkResultActivity, step: Int) {
            val model = activity.viewModel
            val slot = activity.binding.steps[step - 1]
            if (model.promptExtraA == "my generations" && !model.isLoading) {
                val path = model.savedPaths[step - 1]
                if (path.isEmpty()) return
                slot.visibility = View.VISIBLE
                model.imageUrls[step - 1] = path
                activity.loadImage(path, slot)
                if (step - 1 == model.selectedIndex) {
                    model.imageUrl = path
                    activity.binding.resultImg.post(ArtworkImageRefresher(activity, 0))
                }
                return
            }
            slot.visibility = View.VISIBLE
            if (model.generationType == "text to image") {
                model.generate(step)
            } else {
                model.generateFromImage(activity)
            }
        }

        /** Result index (1 to 4) arrived at url: shows it and loads its bitmap for saving. */
        @JvmStatic
        fun showSuccess(activity: ArtworkResultActivity, url: String, index: Int) {
            val model = activity.viewModel
            model.imageUrls[index - 1] = url
            activity.state.keepOpen = true
            activity.loadImage(url, activity.binding.steps[index - 1])
            if (index - 1 == model.selectedIndex) {
                model.imageUrl = url
                activity.binding.resultImg.post(ArtworkImageRefresher(activity, 0))
            }
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = ArtworkResultRefresh(activity, null) as suspend CoroutineScope.() -> Unit
            )
            model.resultShown()
            activity.lifecycleScope.launch {
                when (index) {
                    1 -> shareArtwork(activity, url)
                    2 -> exportArtwork(activity, url)
                    3 -> deleteArtwork(activity, url)
                    else -> saveArtworkToGallery(activity, url)
                }
            }
        }

        @JvmStatic
        fun showFailure(activity: ArtworkResultActivity, failure: State.Failure, index: Int) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = ArtworkResultFailure(index, activity, failure, null) as suspend CoroutineScope.() -> Unit
            )
            activity.viewModel.resultShown()
        }

        /** Saves the chosen picture of a kept generation to the gallery; then the screen may close. */
        @JvmStatic
        fun saveUserArtwork(activity: ArtworkResultActivity) {
            activity.viewModel.saveCardToGallery(activity, activity.binding.cardView) { uri ->
                if (uri.isNotEmpty()) {
                    activity.viewModel.canExit = true
                    AppUtils.showToast(activity, activity.getString(R.string.artwork_saved))
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.artwork_not_saved))
                }
            }
        }
    }
}
