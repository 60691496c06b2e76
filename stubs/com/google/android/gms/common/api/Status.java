// Stand-in for Play services' Status (play-services-basement, not served): e = RESULT_SUCCESS,
// z = RESULT_CANCELED, and its CREATOR (Play services is not on this machine, so none is read).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

public final class Status implements Parcelable {
    public static final Status e = new Status(0);
    public static final Status z = new Status(16);
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new IndexedCreator(1);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }
}
