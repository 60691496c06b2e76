// Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment
// (firebase-crashlytics, not served): the fields the report encoders read.
package app.encoders;

public final class RolloutVariantData extends RolloutVariantHolder {
    public final Object rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * Takes every value unchecked, whereas the real report's builder throws when a required
     * property is unset.
     */
    public RolloutVariantData(Object rolloutVariant, String parameterKey, String parameterValue,
            long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
