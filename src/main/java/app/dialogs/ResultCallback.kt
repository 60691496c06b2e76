/*
 * AdClickListener creates these callbacks in pairs. Action 0 casts its argument to a String, shows
 * it and closes the sheet at once. Other actions cast it to a Boolean and show a reward or
 * ad-unavailable toast before the animated close.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import app.utils.AppUtils

class ResultCallback(
    private val fragment: SubscriptionFragment,
    private val action: Int
) : (Any?) -> Unit {

    
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                fragment.showMessageAndDismiss(p1 as String)
            }
            else -> {
                // A null or non-Boolean argument throws here.
                val success = p1 as Boolean
                if (success) {
                    AppUtils.showToast(
                        fragment.requireActivity(),
                        fragment.getString(R.string.reward_earned)
                    )
                } else {
                    AppUtils.showToast(
                        fragment.requireActivity(),
                        fragment.getString(R.string.ad_unavailable)
                    )
                }
                fragment.dismiss()
            }
        }
    }
}
