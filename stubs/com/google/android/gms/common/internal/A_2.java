// Stand-in for Play services' ResolveAccountResponse (common.internal, not served); only its type is
// used.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class A_2 implements Parcelable {
}
