// Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_Log (firebase-crashlytics,
// not served): the fields the report encoders read.
package app.encoders;

public final class ContentEventData extends ContentEvent {
    public final String content;

    public ContentEventData(String content) {
        this.content = content;
    }
}
