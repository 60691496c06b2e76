// Stand-in for Firebase Realtime Database's DatabaseConfig (firebase-database, not served): the
// settings an instance is built with. The local database reads none of them.
package app.engine;

import app.executor.AppContext;
import app.scheduling.ExecutorHolder;

public final class ProviderConfig {
    public int logLevel;
    public boolean persistenceEnabled;
    public AppContext app;
    public ExecutorHolder blockingExecutor;
    public ExecutorHolder backgroundExecutor;
    public String sessionKey;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
