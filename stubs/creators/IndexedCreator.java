// Stand-in for the merged SafeParcelable CREATORs of Play services' sign-in results (not served).
// Play services is not on this machine, so no parcel of these ever arrives to be read.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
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
