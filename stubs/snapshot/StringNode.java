// Stand-in for com.google.firebase.database.snapshot.StringNode (Firebase Realtime Database, not
// served here).
package snapshot;

public final class StringNode extends TreeNode {
    private final String value;

    public StringNode(String value, ChildrenNode priority) {
        super(priority);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
