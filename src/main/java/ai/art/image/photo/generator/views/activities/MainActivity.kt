package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PickListAdapter
import app.adapters.StyleAdapter
import app.dialogs.regenerateRatios
import app.dialogs.regenerateStyles
import app.adapters.StyleItem
import app.ads.AdsManager
import app.ads.InterstitialAds
import app.artwork2.GenerationState
import app.callbacks.BindingInflater
import app.callbacks.GenerateAction
import app.callbacks.MainClickListener
import app.callbacks.MainLayoutFactory
import app.callbacks.MainResultListener
import app.dialogs.ImageDetailDialogFragment
import app.model.Inspiration
import app.prefs.AppPrefs
import app.prompts.ApiService
import app.prompts.PromptRepository
import app.ui.binding.MainActivityBinding
import base.ActivityHost
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import model.AspectRatioItem
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the prompt with its inspire, clear and history controls, the inspirations, the
 * aspect ratios, the style row and style sheet, the picked image, and Generate, which checks the
 * prompt (GenerateAction) and opens the artwork result screen. Its state (GenerationState) is
 * shared with the sheets it opens.
 */
class MainActivity : ActivityHost() {

    val binding: MainActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainLayoutFactory(this, 0).invoke() as MainActivityBinding
    }

    val viewModel: GenerationState by viewModel()

    val networkMonitor: ApiService by inject()

    var styleAdapter: StyleAdapter? = null

    /** The sample prompts "inspire" picks from, read from the raw inspirations list. */
    var samplePrompts: List<String>? = null

    /** Picks an image; MainResultListener shows it and switches to image to image. */
    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), MainResultListener(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        samplePrompts = readSamplePrompts()

        val styles = regenerateStyles().map { StyleItem(it.value, it.image, false) }
        styles[viewModel.selectedStylePosition].isSelected = true
        styleAdapter = StyleAdapter(styles) { position ->
            viewModel.selectedStyle = position
            viewModel.selectedStyleData.value = position
        }
        binding.stylesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.stylesRecycler.adapter = styleAdapter

        // The built-in samples; a tap shows one in the image detail sheet.
        @Suppress("UNCHECKED_CAST")
        val inspirations = PromptRepository.prompts as List<Inspiration>
        binding.firstRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val samples = inspirations.map { StyleItem(it.prompt, it.image, false) }
        binding.firstRecycler.adapter = StyleAdapter(samples) { position ->
            viewModel.imageData.value = inspirations[position]
            ImageDetailDialogFragment().show(supportFragmentManager, "image detail")
        }

        // The regenerate sheet's ratios, the current one marked; a tap sets the size Generate sends.
        val ratios = regenerateRatios().onEach { it.selected = it.ratio == viewModel.selectedRatio }
        binding.secondRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.secondRecycler.adapter = PickListAdapter(BindingInflater(2)) { item: Any, _: Int ->
            val ratio = item as AspectRatioItem
            viewModel.selectedRatio = ratio.ratio
            viewModel.ratioWidth = ratio.width
            viewModel.ratioHeight = ratio.height
        }.apply { submit(ratios) }

        binding.root.findViewById<View>(R.id.tvStylesLabel)?.setOnClickListener(MainClickListener(this, 0))
        binding.secondIcon.setOnClickListener(MainClickListener(this, 1))
        binding.firstIcon.setOnClickListener(MainClickListener(this, 2))
        binding.sixthButton.setOnClickListener(MainClickListener(this, 3))
        binding.fifthButton.setOnClickListener(MainClickListener(this, 4))
        binding.secondButton.setOnClickListener(MainClickListener(this, 5))
        binding.fourthButton.setOnClickListener(MainClickListener(this, 6))
        binding.addImageButton.setOnClickListener(MainClickListener(this, 7))
        binding.titleText.setOnClickListener(MainClickListener(this, 10))
        // Clearing the picked image goes through the boolean result MainResultListener(this, 1) reads.
        binding.thirdIcon.setOnClickListener {
            supportFragmentManager.setFragmentResult(IMAGE_SELECTION_KEY, bundleOf("dataKey" to true))
        }

        val generateAction = GenerateAction(this, 1)
        binding.thirdButton.setOnClickListener { generateAction(it) }

        // A style chosen in the sheet or the row moves the row's tick.
        viewModel.selectedStyleData.observe(this) { position ->
            viewModel.previousStylePosition = viewModel.selectedStylePosition
            viewModel.selectedStylePosition = position
            GenerateAction(this, 0).invoke(position)
        }

        supportFragmentManager.setFragmentResultListener("PromptHistoryRequestKey", this, MainResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener(IMAGE_SELECTION_KEY, this, MainResultListener(this, 1))
    }

    /**
     * Loads an interstitial ahead of Generate into the store InterstitialAds shows from.
     */
    fun loadInterstitialAd(onLoaded: () -> Unit, onFailed: () -> Unit) {
        val request = AdRequest.Builder().build()
        InterstitialAd.load(this, AdsManager.interstitialAdId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                InterstitialAds.loadedAd = ad
                AdsManager.isInterstitialReady = true
                onLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onFailed()
            }
        })
    }

    /**
     * Opens the artwork result screen for prompt with the chosen style, ratio and mode (and the
     * picked image in image to image). Under the generation limit it uses a granted generation.
     */
    fun generateArt(prompt: String) {
        if (AppPrefs.getBoolean("artGenerationLimit")) {
            AppPrefs.useRewardedGeneration()
        }
        val intent = Intent(this, ArtworkResultActivity::class.java).apply {
            putExtra("origin", "main")
            putExtra("style key", viewModel.selectedStyleName)
            putExtra("ratio", viewModel.selectedRatio)
            putExtra("ratio width", viewModel.ratioWidth)
            putExtra("ratio height", viewModel.ratioHeight)
            putExtra("prompt key", prompt)
            putExtra("generation type", viewModel.generationMode)
            putExtra("image uri", viewModel.selectedImageUri?.toString())
        }
        startActivity(intent)
    }

    /** Drops the picked image: back to text to image, the add button instead of the preview. */
    fun resetImageSelection() {
        viewModel.generationMode = "text to image"
        viewModel.selectedImageUri = null
        binding.selectedImage.setImageDrawable(null)
        binding.selectedImageCard.isGone = true
        binding.addImageButton.isVisible = true
    }

    private fun readSamplePrompts(): List<String> {
        val text = resources.openRawResource(R.raw.inspirations).bufferedReader().use { it.readText() }
        val inspirations = JSONObject(text).getJSONArray("inspirations")
        return List(inspirations.length()) { inspirations.getString(it) }
    }

    companion object {
        const val IMAGE_SELECTION_KEY = "ImageSelectionRequestKey"
    }
}
