// Stand-in for Firebase Realtime Database's AndroidAuthTokenProvider (kind 1) and
// AndroidAppCheckTokenProvider (kind 0) (firebase-database, not served). The local database asks
// for no tokens.
package app.scheduling;

import app.providers.ExecutorSupplier;

public final class ExecutorHolder {
    public final ExecutorSupplier supplier;
    public final int kind;

    public ExecutorHolder(ExecutorSupplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }
}
