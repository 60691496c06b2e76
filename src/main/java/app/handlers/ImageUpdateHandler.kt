/*
 * Binds one Inspiration to the detail sheet's views and wires the download button to save the
 * picture's card in the fragment's lifecycle scope, then toast the outcome.
 */
package app.handlers

import ai.art.image.photo.generator.R
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.artwork2.GenerationState
import app.dialogs.ImageDetailDialogFragment
import app.model.Inspiration
import app.prompts.ImageFormat
import app.utils.AppUtils
import coil.load
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch

/**
 * Fills the image detail sheet (kind 10) with the image it is given: the picture, its prompt, and
 * the download button, which saves the picture to the gallery.
 */
class ImageUpdateHandler(private val fragment: ImageDetailDialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val inspiration = value as Inspiration
        // A null binding means the sheet's view is gone, so the value is ignored.
        val binding = fragment.binding ?: return
        val photo = binding.second as ImageView
        // A generated image loads from its url through Coil; a built-in sample uses its drawable.
        if (inspiration.url != null) photo.load(inspiration.url) else photo.setImageResource(inspiration.image)
        (binding.third as TextView).text = inspiration.prompt
        binding.first.setOnClickListener {
            val repository = (fragment.viewModel as GenerationState).repository
            fragment.lifecycleScope.launch {
                // The photo's parent card is saved as PNG; an empty result counts as failure.
                val saved = repository.saveBitmap(fragment.requireContext(), photo.parent as MaterialCardView, ImageFormat.PNG, false)
                val message = if (saved.isNotEmpty()) R.string.artwork_saved else R.string.artwork_not_saved
                AppUtils.showToast(fragment.requireContext(), fragment.getString(message))
            }
        }
    }
}
