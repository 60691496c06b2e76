/*
 * Click handler for the plan cards: kind 0 selects the second plan and any other kind selects the
 * first. It sets activity.isFirstPlanSelected, checks that plan's radio button and unchecks the
 * other. Changing those buttons also fires any checked-change listeners attached to them.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.view.View
import app.ui.binding.OptionsBinding

class PremiumPlanSelectListener(
    val activity: PremiumActivity,
    val views: OptionsBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = views
        when (kind) {
            0 -> {
                activity.isFirstPlanSelected =
                    false
                binding.secondPlanButton.isChecked = true
                binding.firstPlanButton.isChecked =
                    false
            }
            else -> {
                activity.isFirstPlanSelected =
                    true
                binding.firstPlanButton.isChecked = true
                binding.secondPlanButton.isChecked =
                    false
            }
        }
    }
}
