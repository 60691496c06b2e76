/*
 * Moves the rating selection to the tapped star, and a tap on the star already selected does
 * nothing. Otherwise the previously selected child is scaled back to 1 and crossfaded with
 * ic_star, dark_yellow and inverted_surface. The new position is then stored and pulsed.
 */
package app.galrera.ui

import ai.art.image.photo.generator.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * Click listener for a single star in the rating row.
 */
class StarClickListener(private val dialog: RatingDialog, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.selectedIndex == position) return
        // Clearing hoveredIndex makes a pending delayRefresh skip its pulse.
        dialog.hoveredIndex = -1
        // getChildAt returns null for an index with no child, such as a negative one, and then the
        // reset is skipped.
        if ((dialog.binding!!.third as RecyclerView).getChildAt(dialog.selectedIndex) != null) {
            val ratingPreviewView: View =
                (dialog.binding!!.third as RecyclerView).getChildAt(dialog.selectedIndex)
            ratingPreviewView.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
            val imageView = ratingPreviewView.findViewById<ImageView>(R.id.image)
            val materialButton = ratingPreviewView.findViewById<MaterialButton>(R.id.title)
            dialog.crossfade(
                imageView!!,
                materialButton!!,
                R.drawable.ic_star,
                R.color.dark_yellow,
                R.color.inverted_surface
            )
        }
        dialog.selectedIndex = position
        dialog.pulseSelectedItem()
    }
}
