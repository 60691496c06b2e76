/*
 * Feeds saved UserGeneration records into a RecyclerView grid through ListAdapter, which diffs
 * each submitted list against the last with GenerationDiff. Each bound card loads the file at
 * img1Path with Coil. A tap first stores that generation in the activity's view model and then
 * shows the dialog.
 */
package adapters

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.database.entities.UserGeneration
import ai.art.image.photo.generator.views.activities.MyGenerationsActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.PromptDialogFragment
import coil.load
import java.io.File

/**
 * My generations' grid: one card per saved generation, showing its first image. Tapping a card
 * selects that generation and opens its action sheet (preview or delete).
 */
class Peer(private val activity: MyGenerationsActivity) :
    ListAdapter<UserGeneration, Peer.GenerationViewHolder>(GenerationDiff) {

    class GenerationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without this id fail when the holder is created, not later at
         * bind.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.generationImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerationViewHolder =
        GenerationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_generation, parent, false))

    override fun onBindViewHolder(holder: GenerationViewHolder, position: Int) {
        val generation = getItem(position)
        // The card shows only the first of the four saved images.
        holder.image.load(File(generation.img1Path))
        holder.itemView.setOnClickListener {
            // Set before show, so the selection is already in place when the dialog opens; each
            // rebind replaces the listener with the current item.
            activity.viewModel.selectedGeneration = generation
            PromptDialogFragment().show(activity.supportFragmentManager, "generation options")
        }
    }

    private object GenerationDiff : DiffUtil.ItemCallback<UserGeneration>() {
        /**
         * A matching id marks the same row, so an edited generation is updated in place instead of
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: UserGeneration, newItem: UserGeneration): Boolean =
            oldItem.id == newItem.id

        /**
         * Data-class equality compares every field, including all four paths, so any change
         * rebinds the card.
         */
        override fun areContentsTheSame(oldItem: UserGeneration, newItem: UserGeneration): Boolean =
            oldItem == newItem
    }
}
