// Stand-in for Play services' TelemetryData (play-services-base, not served), under its R8 name: a
// batch of method invocations to log; this machine logs none.
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

class u_2 : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
