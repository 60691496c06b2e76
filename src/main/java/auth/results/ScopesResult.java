/*
 * Parcelable Result that carries a list of scopes and an id token. getStatus picks Status.e only
 * when a token is present, and writeToParcel writes the list and the token as fields 1 and 2
 * inside an object header.
 */
package auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import app.executor.CloseableUtils;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.IndexedCreator;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelableBase;

public final class ScopesResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<ScopesResult> CREATOR = new IndexedCreator(28);

    public final List scopes;

    public final String idToken;

    /**
     * The arguments arrive as (idToken, scopes), the reverse of the field order written to the
     * parcel.
     */
    public ScopesResult(String idToken, ArrayList scopes) {
        this.scopes = scopes;
        this.idToken = idToken;
    }

    @Override
    public final Status getStatus() {
        // A null token gives Status.z, even when scopes is non-empty.
        if (this.idToken != null) {
            return Status.e;
        }
        return Status.z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = CloseableUtils.beginObjectHeader(20293, parcel);
        CloseableUtils.writeStringList(parcel, 1, this.scopes);
        CloseableUtils.writeString(parcel, 2, this.idToken, false);
        CloseableUtils.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
