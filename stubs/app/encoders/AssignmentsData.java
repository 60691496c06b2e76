// Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_RolloutsState
// (firebase-crashlytics, not served): the fields the report encoders read.
package app.encoders;

public final class AssignmentsData extends AssignmentsHolder {
    public final java.util.List<?> assignments;

    public AssignmentsData(java.util.List<?> assignments) {
        this.assignments = assignments;
    }
}
