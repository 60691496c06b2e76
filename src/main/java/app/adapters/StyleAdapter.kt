package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding

/** One style of the main screen's style row: its name (sent with a generation), preview and tick. */
data class StyleItem(val name: String, @DrawableRes val image: Int, var isSelected: Boolean)

/**
 * The main screen's style row. A tap reports the tapped position; the screen moves the tick
 * (GenerateAction type 0) through the shared selected style. The inspirations row uses it too,
 * with each prompt as the name.
 */
class StyleAdapter(
    val items: List<StyleItem>,
    private val onStyleClick: (Int) -> Unit
) : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    class StyleViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A fixed cell width, so several styles share the row.
        binding.root.layoutParams.width = (96 * parent.resources.displayMetrics.density).toInt()
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imgFavorStar.setImageResource(item.image)
        holder.binding.tvPostTitle.text = item.name
        holder.binding.tvBoardPostCountTitle.isVisible = item.isSelected
        holder.binding.root.setOnClickListener { onStyleClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
