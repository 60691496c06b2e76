// Stand-in for AdMob's ad-launcher-intent opener (ads.internal.overlay, play-services-ads, not
// served), merged by R8 into this class: f opens an ad's click target. No ad opens anything on this
// machine, so it reports that nothing was launched.
package com.bumptech.glide.load.data;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzdsd;

public final class l_2 {
    private l_2() {
    }

    public static boolean f(Context context, AdOverlayInfoParcel.LaunchInfo launchInfo, Object overlayListener,
            Object launchTarget, zzdsd tracker, Object clickTracker) {
        return false;
    }
}
