package app.listeners

import android.app.Activity
import android.util.Log
import app.callbacks.SplashTask
import app.consent.CollectionSorter
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent form could not be loaded: logged, and the splash flow goes on with callback as when
 * there is no form.
 */
class ConsentFormDismissListener(
    private val kind: Int,
    private val activity: Activity,
    private val callback: SplashTask
) : UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadFailure(formError: FormError) {
        Log.d("AdsConsentManager_", "Consent form load error: ${formError.message}")
        CollectionSorter.clearState(activity)
        callback.invoke()
    }
}
