// Stand-in for firebase-sessions' SessionsSettings (not served): its suspend updateSettings, here
// load(continuation). There is no remote settings service on this machine; it returns at once.
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ConfigLoadStep {
    public Object load(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
