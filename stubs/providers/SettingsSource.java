// Stand-in for Crashlytics' CurrentTimeProvider (firebase-crashlytics, not served); only its name is
// used.
package providers;

public interface SettingsSource {
}
