package app.galrera.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Sets the view's background and starts the next animator when an animation ends.
 */
class AnimationEndListener(
    private val view: ImageView,
    @param:DrawableRes private val backgroundRes: Int,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {
    /**
     * Chains two animators: the background swap happens between them, after the first ends and
     * before the second starts.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setBackgroundResource(backgroundRes)
        animator.start()
    }
}
