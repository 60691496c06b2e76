// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics, not served):
// buildFromJson, here parseConfig.
package settings;

import org.json.JSONObject;

import providers.SettingsSource;

public interface SettingsTransform {
    SettingsData parseConfig(SettingsSource timeSource, JSONObject json);

    /** The SDK's own name for parseConfig. */
    default SettingsData buildFromJson(SettingsSource timeSource, JSONObject json) {
        return parseConfig(timeSource, json);
    }
}
