/*
 * Parcelable that pairs a version code with a z value, which writeToParcel writes as fields 1 and
 * 2 inside an object header.
 */
package auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import app.executor.CloseableUtils;

import com.google.android.gms.common.internal.z;

import creators.IndexedCreator;

import parcel.ParcelableBase;

public final class AccountResult extends ParcelableBase {
    public static final Parcelable.Creator<AccountResult> CREATOR = new IndexedCreator(29);

    public final int versionCode;

    public final z account;

    public AccountResult(int versionCode, z account) {
        this.versionCode = versionCode;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = CloseableUtils.beginObjectHeader(20293, parcel);
        // The 4 passed with field 1 matches the four bytes of the int written right after it.
        CloseableUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        CloseableUtils.writeParcelable(parcel, 2, this.account, i, false);
        CloseableUtils.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
