// Stand-in for the User Messaging Platform's internal form loader (consent_sdk.zza, not served):
// zza(context).zzc().zzb(onLoaded, onFailed) is UserMessagingPlatform.loadConsentForm inlined.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

public final class zza {
    private final Context context;

    private zza(Context context) {
        this.context = context;
    }

    public static zza zza(Context context) {
        return new zza(context);
    }

    public zza zzc() {
        return this;
    }

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
                    UserMessagingPlatform.OnConsentFormLoadFailureListener onFailed) {
        UserMessagingPlatform.loadConsentForm(context, onLoaded, onFailed);
    }
}
