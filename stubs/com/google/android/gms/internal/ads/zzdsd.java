// Stand-in for an AdMob click-tracking type (play-services-ads internal, not served); only its name
// is used.
package com.google.android.gms.internal.ads;

public final class zzdsd {
}
