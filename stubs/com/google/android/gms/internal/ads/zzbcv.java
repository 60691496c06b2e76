// Stand-in for AdMob's flag table (play-services-ads internal, not served): zzno is the flag that
// picks how the ad overlay activity is started.
package com.google.android.gms.internal.ads;

public final class zzbcv {
    public static final Object zzno = "zzno";

    private zzbcv() {
    }
}
