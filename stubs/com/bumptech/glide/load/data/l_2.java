// Stand-in for AdMob's ad-launcher-intent opener (ads.internal.overlay, play-services-ads, not
// served), merged by R8 into this class: f opens an ad's click target. No ad opens anything on this
// machine, so it reports that nothing was launched. Kind 11 is Crashlytics' settings v3 JSON
// transform, which gives the default settings here as the other settings transform does. Kind 4 is
// Play Billing's BillingFlowParams.SubscriptionUpdateParams with nothing set (BillingCallback).
package com.bumptech.glide.load.data;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzdsd;

import org.json.JSONObject;

import providers.SettingsSource;
import settings.SettingsData;
import settings.SettingsTransform;

public final class l_2 implements SettingsTransform {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parseConfig(SettingsSource timeSource, JSONObject json) {
        return new com.bumptech.glide.c_2(kind).parseConfig(timeSource, json);
    }

    public static boolean f(Context context, AdOverlayInfoParcel.LaunchInfo launchInfo, Object overlayListener,
            Object launchTarget, zzdsd tracker, Object clickTracker) {
        return false;
    }
}
