// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, not served here); the
// stand-in never loads one (UserMessagingPlatform.loadConsentForm).
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
