/*
 * Lets the user pick the app language from a fixed list of fourteen entries shown in a vertical
 * list. Unless the activity is opened from the splash flow, the saved language code is looked up
 * and its row preselected. The row index is kept in a SelectionState view model. Clicks on the two
 * header controls, the back press and the optional native ad are handed to LanguageSelectListener
 * and LanguageActivityCallback.
 */
package ai.art.image.photo.generator.views.activities

import adapters.PickListAdapter
import app.ads.AdType
import app.ads.AdsManager
import ai.art.image.photo.generator.R
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.ActivityHost
import app.callbacks.BindingInflater
import app.callbacks.LanguageActivityCallback
import app.callbacks.LanguageSelectListener
import androidx.activity.addCallback
import app.ui.binding.ListBinding
import items.LanguageItem
import utils.applyWindowStyle
import app.artwork2.SelectionState
import java.util.Locale

class LanguageActivity : ActivityHost() {
    val binding by lazy {
        ListBinding.inflate(layoutInflater)
    }
    val logTag = "LanguageActivity_"

    // Adapter for Language RecyclerView
    var languageAdapter: PickListAdapter? = null
    /**
     * ViewModelProvider returns the same SelectionState across configuration changes; the lazy is
     * unsynchronized, so its first read must happen on a single thread.
     */
    private val selectionState: SelectionState by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SelectionState::class.java]
    }
    var splashLaunch = false
    var selectedLanguage: LanguageItem? = null
        set(value) {
            field = value
            // The selection state holds the index of the chosen row.
            languageAdapter?.items?.indexOfFirst { it === value }?.takeIf { it >= 0 }?.let { selectionState.index = it }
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

        // From the splash flow nothing is preselected, and the image control is hidden but keeps
        // its space in the layout.
        if (intent.hasExtra("splash")) {
            splashLaunch = true
            binding.image.visibility = View.INVISIBLE
        }

        binding.image.setOnClickListener(LanguageSelectListener(this, 0))

        binding.imgBoard.setOnClickListener(LanguageSelectListener(this, 1))

        // Handle back press
        onBackPressedDispatcher.addCallback(this, onBackPressed = LanguageActivityCallback(this, 2))

        // Initialize RecyclerView
        languageAdapter = PickListAdapter(BindingInflater(0)) { selectedLanguage = it }
        binding.rvBoardList.run {
            adapter = languageAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Supported languages with their icon, display name and language code
        val languages = listOf(
            LanguageItem(R.drawable.image, "English", "en"),
            LanguageItem(R.drawable.chinese, "Mandarin Chinese", "zh"),
            LanguageItem(R.drawable.arabic, "Arabic", "ar"),
            LanguageItem(R.drawable.spanish, "Spanish", "es"),
            LanguageItem(R.drawable.german, "German", "de"),
            LanguageItem(R.drawable.italy, "Italian", "it"),
            LanguageItem(R.drawable.turkish, "Turkish", "tr"),
            LanguageItem(R.drawable.japanese, "Japanese", "ja"),
            LanguageItem(R.drawable.korean, "Korean", "ko"),
            LanguageItem(R.drawable.thai, "Thai", "th"),
            LanguageItem(R.drawable.portugal, "Portuguese", "pt"),
            LanguageItem(R.drawable.french, "French", "fr"),
            LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"),
            LanguageItem(R.drawable.russian, "Russian", "ru")
        )

        if (!splashLaunch) {
            val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
            // getString falls back to English's code when nothing is saved under the key.
            val currentLanguage = prefs?.getString("selected_language", Locale.ENGLISH.language) ?: Locale.getDefault().language
            // The list reaches the adapter only below, so the index is written directly here
            // instead of relying on the setter's lookup. Example: a saved "fr" is item 11, while
            // an unknown code leaves selectedLanguage null and stores -1.
            selectedLanguage = languages.find { it.code == currentLanguage }
            val selectedIndex = languages.indexOf(selectedLanguage)
            selectionState.index = selectedIndex
            // The flag is set on the item itself, before the list is submitted to the adapter.
            selectedLanguage?.selected = true
        }


        // Submit the list to the adapter
        languageAdapter?.submit(languages)

        // A native ad is requested only when that ad type is enabled, with two callbacks built on
        // this activity.
        if (AdsManager.isAdEnabled(AdType.NATIVE)) {
            com.bumptech.glide.loadNativeAd(this, AdsManager.nativeAdUnitId, LanguageActivityCallback(this, 0), LanguageActivityCallback(this, 1))
        }
    }
}
