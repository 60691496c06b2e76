// Stand-in for firebase-sessions' RemoteSettings (not served): its suspend updateSettings, here
// fetch(continuation). There is no remote settings service on this machine; it returns at once.
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ConfigFetchStep {
    public Object fetch(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
