// Stand-in for Crashlytics' Settings.SessionData (firebase-crashlytics, not served).
package common;

public final class BackoffPolicy {
    public final int maxCustomExceptionEvents;

    public BackoffPolicy(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
