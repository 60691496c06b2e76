// Stand-in for com.google.firebase.database.snapshot.ChildKey (Firebase Realtime Database, not
// served here).
package snapshot;

public final class ChildKey {
    private final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
