package app.consent

import com.google.android.ump.ConsentInformation

/** Holds the consent information the ad requests check: non-personalized ads while it is null. */
object CollectionSorter {
    @JvmStatic
    var consentInfo: ConsentInformation? = null
}
