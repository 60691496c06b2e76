package app.listeners

import android.view.View
import app.base.BaseFragment
import app.onboarding.LottieFragment
import app.onboarding.VideoFragment
import app.onboarding.WelcomeFragment

/**
 * Next button of an onboarding page: code 10 is the welcome page, 11 the animation page, 12 the
 * video page. The page's host (its PromptListener) goes on.
 */
class ButtonClickListener(private val page: BaseFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            10 -> (page as WelcomeFragment).listener?.goNext()
            11 -> (page as LottieFragment).listener?.goNext()
            else -> (page as VideoFragment).listener?.goNext()
        }
    }
}
