// Stand-in for Crashlytics'
// AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment_RolloutVariant (firebase-crashlytics,
// not served): the fields the report encoders read.
package app.encoders;

public final class RolloutAssignmentData extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;

    public RolloutAssignmentData(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
