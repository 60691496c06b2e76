// Stand-in for Crashlytics' CrashlyticsReport.Session.User (firebase-crashlytics, not served).
package app.encoders;

public abstract class IdentifierHolder {
}
