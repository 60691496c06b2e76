// Stand-in for the SafeParcelable CREATOR of Play services' SignInResponse (not served). Play
// services is not on this machine, so no parcel of it ever arrives to be read.
package auth.results;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class ResultsCreator implements Parcelable.Creator {
    public final int kind;

    public ResultsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("Play services sign-in is not available");
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
