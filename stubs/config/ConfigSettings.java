// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (not served),
// one class under the code's name: new ConfigSettings() is the builder, new ConfigSettings(builder)
// the built settings.
package config;

public final class ConfigSettings {
    /** The SDK's default: twelve hours. */
    public long minimumFetchIntervalInSeconds = 43200L;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public ConfigSettings setMinimumFetchInterval(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
        }
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
