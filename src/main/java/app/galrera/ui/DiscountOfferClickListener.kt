package app.galrera.ui

/** The discount offer's close (0) and buy (1) listener, under the name the offer dialog uses. */
typealias DiscountOfferClickListener = DialogClickListener
