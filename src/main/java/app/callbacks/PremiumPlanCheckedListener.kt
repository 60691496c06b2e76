/*
 * Keeps the premium screen's two plan radio buttons mutually exclusive and highlights the selected
 * card. Kind 0 handles the first plan being checked and any other kind the second; a change to
 * unchecked does nothing. A selection records the choice in activity.isFirstPlanSelected, unchecks
 * the other button, swaps the two card backgrounds and sets the description text. Selecting the
 * second plan may also show the offer badge.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.view.View
import android.widget.CompoundButton
import app.prefs.AppPrefs
import app.ui.binding.OptionsBinding

class PremiumPlanCheckedListener(
    private val activity: PremiumActivity,
    private val views: OptionsBinding,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        val binding = views

        when (kind) {
            0 -> {
                if (isChecked) {
                    activity.isFirstPlanSelected =
                        true
                    // If the second button carries a listener of this class, this call reaches it
                    // with isChecked false and is ignored, so the two listeners do not bounce.
                    binding.secondPlanButton.isChecked = false
                    binding.firstPlanCard.background =
                        AppPrefs.getDrawableCompat(
                            activity, R.drawable.item_prompt_background
                        )
                    binding.secondPlanCard.background =
                        AppPrefs.getDrawableCompat(
                            activity,
                            R.drawable.item_outpaint_background
                        )
                    // INVISIBLE hides the badge but keeps its space in the layout.
                    binding.offerBadge.visibility = View.INVISIBLE
                    binding.subscriptionInfo.text =activity.getString(R.string.unlimited_subscription)
                }
            } else -> {
            val description = binding.subscriptionInfo
                if (isChecked) {
                    activity.isFirstPlanSelected =
                        false
                    binding.firstPlanButton.isChecked =
                        false
                    binding.secondPlanCard.background =
                        AppPrefs.getDrawableCompat(
                            activity, R.drawable.item_prompt_background
                        )
                    binding.firstPlanCard.background =
                        AppPrefs.getDrawableCompat(
                            activity,
                            R.drawable.item_outpaint_background
                        )
                    // showOfferBadge chooses between the weekly text with a visible badge and the
                    // unlimited weekly text. In the second case the badge keeps whatever
                    // visibility it already had.
                    if (activity.showOfferBadge) {
                        description.text = activity.getString(R.string.weekly_subscription)
                        binding.offerBadge.visibility = View.VISIBLE
                    } else {
                        description.text = activity.getString(R.string.unlimited_weekly_subscription)
                    }
                }
            }
        }

    }
}
