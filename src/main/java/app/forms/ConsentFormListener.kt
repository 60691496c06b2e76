package app.forms

import android.app.Activity
import android.content.Context
import android.util.Log
import app.callbacks.SplashTask
import app.consent.CollectionSorter
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent form has loaded (ConsentUpdateListener asked for it): it is shown over activity, and
 * once the user dismisses it the splash flow goes on with callback.
 */
class ConsentFormListener(
    private val activity: Activity,
    private val context: Context,
    private val callback: SplashTask,
    private val kind: Int
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        CollectionSorter.consentForm = consentForm
        consentForm.show(activity, this)
    }

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Log.d("AdsConsentManager_", "Consent form error: ${formError.message}")
        }
        CollectionSorter.clearState(context)
        callback.invoke()
    }
}
