/*
 * Dispatches incoming binder transactions by code. Each known code reads its arguments from the
 * request Parcel through the matching CREATOR, calls zac.zab on it, and writes a no-exception
 * reply. Only code 8 acts on what it reads, handing the AccountResolution to the subclass. Codes
 * 3, 4, 6, 7 and 9 read their arguments and reply without further work.
 */
package auth.results;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.S_2;
import com.google.android.gms.common.api.internal.c0;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import connection.ConnectionOutcome;

public abstract class AuthCallbackStub extends zab {
    @Override
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1, 2 and 5 are not handled and fall through to the default branch.
        switch (i) {
            case 3:
                ConnectionOutcome connectionOutcome = (ConnectionOutcome) zac.zaa(parcel, ConnectionOutcome.CREATOR);
                SignInResult signInResult = (SignInResult) zac.zaa(parcel, SignInResult.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                Status status = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                Status status2 = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                Status status3 = (Status) zac.zaa(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                AccountResolution accountResolution = (AccountResolution) zac.zaa(parcel, AccountResolution.CREATOR);
                zac.zab(parcel);
                // Assumes the concrete subclass is an S_2; any other subclass throws
                // ClassCastException here on code 8.
                S_2 callbacks = (S_2) this;
                callbacks.b_2.post(new c0(3, callbacks, accountResolution));
                break;
            case 9:
                ScopesResult scopesResult = (ScopesResult) zac.zaa(parcel, ScopesResult.CREATOR);
                zac.zab(parcel);
                break;
            default:
                // Unknown codes return false and write nothing to parcel2.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }

    public AuthCallbackStub(String str) {
        super(str);
    }
}
