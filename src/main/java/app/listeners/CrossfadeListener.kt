package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.galrera.ui.RatingDialog
import com.google.android.material.button.MaterialButton

/**
 * Second half of RatingDialog.crossfade for the label button: once it has faded out, it takes its new
 * background and text colours, and the icon's fade-in starts.
 */
class CrossfadeListener(
    private val dialog: RatingDialog,
    @param:ColorRes private val backgroundColor: Int,
    private val button: MaterialButton,
    @param:ColorRes private val textColor: Int,
    private val next: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val context = button.context
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor))
        button.setTextColor(ContextCompat.getColor(context, textColor))
        next.start()
    }
}
