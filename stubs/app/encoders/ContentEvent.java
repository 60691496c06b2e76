// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Log (firebase-crashlytics, not served).
package app.encoders;

public abstract class ContentEvent {
}
