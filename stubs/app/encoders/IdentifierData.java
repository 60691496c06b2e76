// Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_User (firebase-crashlytics, not
// served): the fields the report encoders read.
package app.encoders;

public final class IdentifierData extends IdentifierHolder {
    public final String identifier;

    public IdentifierData(String identifier) {
        this.identifier = identifier;
    }
}
