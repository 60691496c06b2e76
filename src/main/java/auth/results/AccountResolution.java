/*
 * Parcelable that bundles a version code, a ConnectionOutcome and an A_2 value, written as fields
 * 1 to 3 inside an object header. Unlike the sibling results, its CREATOR is a ResultsCreator(0)
 * rather than an IndexedCreator.
 */
package auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import app.executor.CloseableUtils;

import com.google.android.gms.common.internal.A_2;

import connection.ConnectionOutcome;

import parcel.ParcelableBase;

public final class AccountResolution extends ParcelableBase {
    /**
     * AuthCallbackStub reads instances through this CREATOR when it handles transaction code 8.
     */
    public static final Parcelable.Creator<AccountResolution> CREATOR = new ResultsCreator(0);

    public final int versionCode;

    public final ConnectionOutcome connectionResult;

    public final A_2 accountRequest;

    public AccountResolution(int versionCode, ConnectionOutcome connectionResult, A_2 accountRequest) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountRequest = accountRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = CloseableUtils.beginObjectHeader(20293, parcel);
        CloseableUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        CloseableUtils.writeParcelable(parcel, 2, this.connectionResult, i, false);
        CloseableUtils.writeParcelable(parcel, 3, this.accountRequest, i, false);
        CloseableUtils.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
