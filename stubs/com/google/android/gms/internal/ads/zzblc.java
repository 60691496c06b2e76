// Stand-in for AdMob's H5 ads handler internals (play-services-ads-lite, not served); no H5 ads run
// on this machine.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzblc {
    public zzblc(Context context, zzbld listener) {
    }
}
