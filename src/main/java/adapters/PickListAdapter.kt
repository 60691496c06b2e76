package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callbacks.BindingInflater
import app.model.RatingOption
import app.ui.binding.ActionBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.FooterBinding
import app.ui.binding.HeaderBinding
import items.LanguageItem
import model.AspectRatioItem
import models.OptionItem

/**
 * List adapter of the app's pick lists. Each row is inflated by a BindingInflater and shows one
 * item: a language (HeaderBinding: flag, name, and the check on the chosen one), a style
 * (CardItemBinding: preview, name, and the check on the chosen one), an aspect ratio
 * (ActionBinding: the ratio on the button, the mark on the chosen one) or a rating option
 * (FooterBinding: face and word). A tap on a row is passed to onRowTap with the item and its
 * position; a tapped language or ratio also becomes the only checked one.
 */
open class PickListAdapter(
    private val inflater: BindingInflater,
    private val onRowTap: (Any, Int) -> Unit
) : RecyclerView.Adapter<PickListAdapter.Row>() {

    /** A language list: the tapped language is handed to onPick. */
    constructor(inflater: BindingInflater, onPick: (LanguageItem) -> Unit) :
        this(inflater, { item: Any, _: Int -> onPick(item as LanguageItem) })

    /** The items shown, in row order. */
    var items: List<Any> = emptyList()
        private set

    class Row(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows these items in place of the current ones. */
    fun submit(list: List<Any>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(inflater(LayoutInflater.from(parent.context), parent, false) as ViewBinding)

    override fun onBindViewHolder(holder: Row, position: Int) {
        when (val binding = holder.binding) {
            is HeaderBinding -> {
                val language = items[position] as LanguageItem
                binding.ivHomeIcon.setImageResource(language.icon)
                binding.tvHomeHeaderTitle.text = language.name
                binding.footnoteScroll.isVisible = language.selected
                binding.root.isSelected = language.selected
            }
            is CardItemBinding -> {
                val style = items[position] as OptionItem
                binding.imgFavorStar.setImageResource(style.image)
                binding.tvPostTitle.text = style.value
                binding.tvBoardPostCountTitle.isVisible = style.selected
            }
            is ActionBinding -> {
                val ratio = items[position] as AspectRatioItem
                binding.chatButton.text = ratio.ratio
                binding.nvExitButton.isInvisible = !ratio.selected
                binding.chatButton.setOnClickListener { holder.itemView.performClick() }
            }
            is FooterBinding -> {
                val option = items[position] as RatingOption
                binding.ivFooterArrow.setImageResource(option.icon)
                binding.llLoadingButton.text = option.label
            }
        }
        holder.itemView.setOnClickListener {
            val tapped = holder.bindingAdapterPosition
            if (tapped != RecyclerView.NO_POSITION) onTap(tapped)
        }
    }

    private fun onTap(position: Int) {
        val item = items[position]
        items.forEachIndexed { index, other ->
            val chosen = index == position
            when {
                other is LanguageItem && other.selected != chosen -> other.selected = chosen
                other is AspectRatioItem && other.selected != chosen -> other.selected = chosen
                else -> return@forEachIndexed
            }
            notifyItemChanged(index)
        }
        onRowTap(item, position)
    }
}
