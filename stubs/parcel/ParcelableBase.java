// Stand-in for Play services' AbstractSafeParcelable (play-services-basement, not served):
// subclasses write themselves; none has file descriptors.
package parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
