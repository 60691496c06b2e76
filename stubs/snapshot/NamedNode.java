// Stand-in for com.google.firebase.database.snapshot.NamedNode (Firebase Realtime Database, not
// served here): a child node with its key.
package snapshot;

public final class NamedNode {
    private final ChildKey key;
    private final ChildrenNode child;

    public NamedNode(ChildKey key, ChildrenNode child) {
        this.key = key;
        this.child = child;
    }

    public ChildKey getKey() {
        return key;
    }

    public ChildrenNode getChild() {
        return child;
    }
}
