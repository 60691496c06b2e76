// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (Play services, not served
// here).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U result) throws RemoteException;
}
