/*
 * Lists the user's saved generations in a two-column grid and acts on the one held as
 * selectedGeneration in the shared GenerationViewModel. Loading runs on the IO dispatcher through
 * MyGenerationsLoader. An item sheet reports its choice through a fragment result. Delete goes
 * through a confirmation dialog whose own result triggers the deletion; any other choice opens the
 * generation in ArtworkResultActivity.
 */
package ai.art.image.photo.generator.views.activities

import adapters.Peer
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.ActivityHost
import app.ui.binding.RecyclerPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.applyWindowStyle
import app.artwork2.GenerationViewModel
import app.artwork2.deleteGeneration
import app.artwork2.deleteGenerationFiles
import app.callbacks.ActionHandler
import app.callbacks.MyGenerationsLoader
import app.galrera.ui.ConfirmDialog

class MyGenerationsActivity : ActivityHost() {
    val binding by lazy {
        RecyclerPanelBinding.inflate(layoutInflater)
    }

    /**
     * Produced by invoking ActionHandler(this, 2) and casting the result.
     */
    val viewModel: GenerationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActionHandler(this, 2).invoke() as GenerationViewModel
    }
    val generationsAdapter by lazy {
        Peer(this)
    }
    var hasPendingRefresh = false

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

        binding.headerBackdrop.setOnClickListener { finish() }

        onBackPressedDispatcher.addCallback(this) { finish() }

        binding.list.adapter = generationsAdapter
        // A staggered layout lets items of different heights share two vertical columns.
        binding.list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Loading stays off the main thread, and the loader receives this coroutine's scope.
        lifecycleScope.launch(Dispatchers.IO) {
            MyGenerationsLoader(this@MyGenerationsActivity).load(this)
        }

        // The result bundle is ignored, so any result on this key deletes the current selection;
        // results arrive only while this activity is at least started.
        supportFragmentManager.setFragmentResultListener("ConfirmationDialogRequestKey", this) { _, _ -> deleteSelectedGeneration() }
        // The item sheet's choice for the generation the view model holds: "delete" asks first, "preview" opens it.
        supportFragmentManager.setFragmentResultListener("MyGenerationRequestKey", this) { _, result ->
            if (result.getString("dataKey") == "delete") ConfirmDialog().show(supportFragmentManager, "confirm") else openArtworkResult() }
    }

    /** Removes the selected generation's row, then its four image files; the grid follows the table. */
    fun deleteSelectedGeneration() {
        // The generation is captured before launching, so a later change of selection does not
        // redirect this deletion; with no selection nothing happens.
        val generation = viewModel.selectedGeneration ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            deleteGeneration(viewModel, generation)
            deleteGenerationFiles(viewModel, generation)
        }
    }

    /**
     * Does nothing without a selection. The extra keys must match the ones ArtworkResultActivity
     * reads, and origin marks this list as the source.
     */
    fun openArtworkResult() {
        viewModel.selectedGeneration?.let { generation ->
            val intent = Intent(this, ArtworkResultActivity::class.java).apply {
                putExtra("generation id", generation.id)
                putExtra("origin", "my generations")
                putExtra("img path 1", generation.img1Path)
                putExtra("img path 2", generation.img2Path)
                putExtra("img path 3", generation.img3Path)
                putExtra("img path 4", generation.img4Path)
                putExtra("style key", generation.style)
                putExtra("ratio", generation.ratio)
                putExtra("ratio width", generation.width)
                putExtra("ratio height", generation.height)
                putExtra("prompt key", generation.prompt)
            }
            startActivity(intent)
        }
    }
}
