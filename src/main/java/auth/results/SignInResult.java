/*
 * Parcelable Result that holds a version code, a status code and an optional Intent. getStatus
 * maps the status code to a Status, and writeToParcel writes the three fields as entries 1 to 3
 * inside an object header.
 */
package auth.results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.executor.CloseableUtils;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.IndexedCreator;

import parcel.ParcelableBase;

public final class SignInResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new IndexedCreator(27);

    public final int versionCode;

    public final int statusCode;

    public final Intent data;

    public SignInResult(int versionCode, int statusCode, Intent data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only a status code of exactly 0 yields Status.e; any other value, such as 4 or -1,
        // yields Status.z.
        if (this.statusCode == 0) {
            return Status.e;
        }
        return Status.z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must be passed to finishObjectHeader after the last field is
        // written.
        int iBeginObjectHeader = CloseableUtils.beginObjectHeader(20293, parcel);
        CloseableUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        CloseableUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        CloseableUtils.writeParcelable(parcel, 3, this.data, i, false);
        CloseableUtils.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
