// Stand-in for Crashlytics' Settings (firebase-crashlytics, not served).
package settings;

import common.BackoffPolicy;

/**
 * Unlike Crashlytics' Settings, this stub holds no settingsVersion or cacheDuration field, and its
 * constructor takes neither.
 */
public final class SettingsData {
    public final long expiresAtMillis;
    public final BackoffPolicy sessionData;
    public final SettingsOptions featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, BackoffPolicy sessionData, SettingsOptions featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
