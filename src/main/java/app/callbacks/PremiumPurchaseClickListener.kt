/*
 * Click handler for the premium screen's buttons: kind 0 closes the screen with the finish
 * transition, and any other kind starts a purchase. The purchase path picks a product string from
 * resources by the selected plan and the ordinal of App.userType. It then passes that string and
 * the activity to CallbackHelper.subscribe.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.di.App
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.view.View
import app.billing.CallbackHelper
import app.utils.AppUtils

class PremiumPurchaseClickListener(val activity: PremiumActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val handler = activity
        when (kind) {
            0 -> {
                handler.closePremium()
                AppUtils.applyFinishTransition(
                    handler
                )
            }
            else -> {
                if (handler.isFirstPlanSelected) {
                    // For the first plan, ordinals 0, 1 and 2 choose weekly_package,
                    // ear_infinite_package and pro_plus_infinite_package; any other ordinal
                    // throws.
                    val msg = when (App.userType.ordinal) {
                        0 -> {
                            handler.getString(R.string.weekly_package)
                        }
                        1 -> {
                            handler.getString(R.string.ear_infinite_package)
                        }
                        2 -> {
                            handler.getString(R.string.pro_plus_infinite_package)

                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val billing = handler.billingHelper
                    // When billingHelper is null the click does nothing, with no message to the
                    // user.
                    if (billing != null) CallbackHelper.subscribe(billing, handler, msg)
                } else {
                    // For the other plan, ordinals 0, 1 and 2 choose weekly_subscription_package,
                    // unlimited_package and pro_plus_package.
                    val msg = when (App.userType.ordinal) {
                        0 -> {
                            handler.getString(R.string.weekly_subscription_package)
                        }
                        1 -> {
                            handler.getString(R.string.unlimited_package)
                        }
                        2 -> {
                            handler.getString(R.string.pro_plus_package)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val billing = handler.billingHelper
                    if (billing != null) CallbackHelper.subscribe(billing,
                        handler,
                        msg
                    )
                }
            }
        }

    }
}
