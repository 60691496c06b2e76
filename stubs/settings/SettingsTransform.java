// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics, not served):
// buildFromJson, here parseConfig.
package settings;

import org.json.JSONObject;

import providers.SettingsSource;

public interface SettingsTransform {
    SettingsData parseConfig(SettingsSource timeSource, JSONObject json);
}
