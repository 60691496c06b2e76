// Stand-in for Crashlytics' CrashlyticsReport.Session.OperatingSystem (firebase-crashlytics, not
// served).
package app.encoders;

public abstract class ClientInfoHolder {
}
