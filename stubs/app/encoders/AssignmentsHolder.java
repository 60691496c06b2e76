// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutsState (firebase-crashlytics,
// not served).
package app.encoders;

public abstract class AssignmentsHolder {
}
