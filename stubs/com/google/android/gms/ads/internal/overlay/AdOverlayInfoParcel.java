// Stand-in for AdMob's AdOverlayInfoParcel (play-services-ads, not served), with the field names of
// this build: what an ad overlay is opened with. No ad overlay opens on this machine.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdOverlayInfoParcel implements Parcelable {
    /** The overlay type. */
    public int B;
    /** A custom overlay handler, if any. */
    public Object c;
    public ClickListener b_2;
    public OverlayListener L;
    public ActivitySource d;
    public LaunchInfo a;
    public Object z;
    public Object H;
    public VersionInfo D;

    public interface ClickListener {
        void onAdClicked();
    }

    public interface OverlayListener {
        void zzdf();
    }

    public interface ActivitySource {
        Activity zzi();
    }

    /** The ad's click target. */
    public static final class LaunchInfo {
        public boolean useActivityContext;
        public Object launchTarget;
    }

    public static final class VersionInfo {
        /** Whether the overlay uses the client jar. */
        public boolean d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
