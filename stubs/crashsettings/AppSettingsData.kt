// Stand-in for Crashlytics' internal Settings (Firebase Crashlytics, not served here), under the
// name the code uses; the code only checks it for null.
package crashsettings

class AppSettingsData
