// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant
// (firebase-crashlytics, not served).
package app.encoders;

public abstract class RolloutAssignment {
}
