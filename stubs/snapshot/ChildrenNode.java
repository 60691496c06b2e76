// Stand-in for com.google.firebase.database.snapshot.Node (Firebase Realtime Database, not served
// here), under the name the code uses: a node of a database snapshot, iterable over its named
// children.
package snapshot;

public interface ChildrenNode extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isValueNode();

    /** The node's priority node. */
    ChildrenNode nested();
}
