/*
 * Handles clicks on DiscountOfferDialog's buttons: kind 0 only dismisses the dialog, and any other
 * kind starts a subscription purchase for a discount product chosen by App.userType.
 */
package app.galrera.ui

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.di.App
import app.billing.CallbackHelper

class DialogClickListener(private val owner: DiscountOfferDialog, private val kind: Int) : android.view.View.OnClickListener {
  override fun onClick(v: android.view.View) {

 when(kind) {
    0 -> owner.dismiss()
    else -> {
// Each user type is offered the discounted product of another plan
val sku = when (App.userType) {
    UserType.WEEKLY -> owner.getString(R.string.product_id_subscription_yearly_discount)
    UserType.MONTHLY -> owner.getString(R.string.product_id_subscription_monthly_discount)
    UserType.YEARLY -> owner.getString(R.string.product_id_subscription_weekly_discount)
}

// If the dialog has no billing client, the click does nothing; requireActivity throws if the
// dialog is no longer attached.
owner.billingClient?.let { billingClient ->
    owner.let { LocationProduct ->
        val pContext = LocationProduct.requireActivity()
        CallbackHelper.subscribe(billingClient, pContext, sku)
    }
}
    }
 }
  }
}
