// Stand-in for Firebase Realtime Database's snapshot.IndexedNode (firebase-database, not served):
// the node a snapshot holds.
package nodes;

public final class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
