/*
 * Continues startup after a consent info refresh. If stored consent info exists and a form is
 * available, it passes a load listener and a dismiss listener, both holding the splash callback,
 * to the consent SDK's form loader. Otherwise, and whenever the refresh fails, it clears the
 * stored consent state and runs the callback directly.
 */
package app.ads

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.FormError
import android.app.Activity
import android.util.Log
import app.callbacks.SplashTask
import app.consent.CollectionSorter
import app.forms.ConsentFormListener
import app.listeners.ConsentFormDismissListener
import com.google.android.gms.internal.consent_sdk.zza

class ConsentUpdateListener(
    private val activity: Activity,
    private val callback: SplashTask
) : OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener {

     override fun onConsentInfoUpdateSuccess() {
        val consentInfo = CollectionSorter.consentInfo
          // A null consent info takes the same path as no form being available.
          if (consentInfo != null && consentInfo.isConsentFormAvailable) {
              val loadListener = ConsentFormListener(activity, activity, callback, 7)
              val dismissListener = ConsentFormDismissListener(10, activity, callback)

              zza.zza(activity).zzc().zzb(loadListener, dismissListener)
          } else {
              CollectionSorter.clearState(activity)
              callback.invoke()
          }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.d("AdsConsentManager_","Consent update error: ${error.message}")
        // A failed refresh is handled like the no-form case, so the splash flow still continues.
        CollectionSorter.clearState(activity)
        callback.invoke()
    }

}
