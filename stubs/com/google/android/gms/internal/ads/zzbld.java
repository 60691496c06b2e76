// Stand-in for an AdMob H5 ads listener type (play-services-ads-lite internal, not served); only its
// name is used.
package com.google.android.gms.internal.ads;

public interface zzbld {
}
