// Stand-in for the SafeParcelable CREATOR of Play services' SignInResponse (not served): the same
// as the other sign-in result creators (creators.IndexedCreator); no parcel of it ever arrives.
package auth.results;

import creators.IndexedCreator;

public final class ResultsCreator extends IndexedCreator {
    public ResultsCreator(int kind) {
        super(kind);
    }
}
