// Stand-in for Play services' ResolveAccountRequest (common.internal, not served); only its type is
// used.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class z implements Parcelable {
}
