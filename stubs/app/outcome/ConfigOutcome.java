// Stand-in for a firebase-sessions type (not served) that RemoteConfigContinuation holds across a
// suspension; only its name is used.
package app.outcome;

public class ConfigOutcome {
}
