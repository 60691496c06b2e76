// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutAssignment
// (firebase-crashlytics, not served).
package app.encoders;

public abstract class RolloutVariantHolder {
}
