// Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_OperatingSystem
// (firebase-crashlytics, not served): the fields the report encoders read.
package app.encoders;

public final class ClientInfoData extends ClientInfoHolder {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public ClientInfoData(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
