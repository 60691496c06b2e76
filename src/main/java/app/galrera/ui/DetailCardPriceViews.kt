package app.galrera.ui

import app.ui.binding.DetailCardBinding
import com.google.android.material.textview.MaterialTextView

/*
 * The discount offer's price view under the names SubscriptionListener reads: the price line of
 * the offer card (DetailCardBinding.detail2).
 */

/** The offer card's price line. */
val DetailCardBinding.tvPrice: MaterialTextView
    get() = detail2

/** The part of the offer card that shows the price with its frequency: the card itself. */
val DetailCardBinding.layoutPriceFrequencyBinding: DetailCardBinding
    get() = this
