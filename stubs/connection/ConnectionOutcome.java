// Stand-in for Play services' ConnectionResult (play-services-basement, not served): its type and
// CREATOR. Play services is not on this machine, so none is ever read from a parcel.
package connection;

import android.os.Parcelable;

import creators.IndexedCreator;

public abstract class ConnectionOutcome implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new IndexedCreator(0);
}
