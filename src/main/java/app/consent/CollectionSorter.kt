package app.consent

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/**
 * Holds the consent information the ad requests check (non-personalized ads while it is null),
 * and the consent form while one is loaded and shown.
 */
object CollectionSorter {
    @JvmStatic
    var consentInfo: ConsentInformation? = null

    /** The consent form loaded at start, until the consent step is over. */
    @JvmStatic
    var consentForm: ConsentForm? = null

    /** The consent step is over (form dismissed, no form, or an error): the form is let go. */
    @JvmStatic
    fun clearState(context: Context) {
        consentForm = null
    }
}
