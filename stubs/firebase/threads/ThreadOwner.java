// Stand-in for Crashlytics' CrashlyticsWorkers.Companion (firebase-crashlytics, not served), the
// receiver of ThreadNameCheck's thread checks.
package firebase.threads;

public final class ThreadOwner {
}
