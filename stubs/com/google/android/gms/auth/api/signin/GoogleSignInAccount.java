// Stand-in for Play services' GoogleSignInAccount (not served): its type and CREATOR (Play services
// is not on this machine, so none is read).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import creators.IndexedCreator;

public abstract class GoogleSignInAccount implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new IndexedCreator(2);
}
