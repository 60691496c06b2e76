// Stand-in for Firebase Realtime Database's snapshot.Node (firebase-database, not served): the data
// at a path, empty when nothing is stored there.
package nodes;

public final class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /** A map for a node with children, otherwise a String, Boolean, Long or Double; null if empty. */
    public Object getValue() {
        return value;
    }
}
