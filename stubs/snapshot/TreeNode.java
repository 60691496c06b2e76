// Stand-in for com.google.firebase.database.snapshot.LeafNode (Firebase Realtime Database, not
// served here), under the name the code uses: a value node with its priority node (children).
package snapshot;

import java.util.Collections;
import java.util.Iterator;

public abstract class TreeNode implements ChildrenNode {
    private final ChildrenNode children;

    protected TreeNode(ChildrenNode children) {
        this.children = children;
    }

    /** The priority node; an empty MapNode when there is none. */
    public ChildrenNode getChildren() {
        return children;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isValueNode() {
        return true;
    }

    @Override
    public ChildrenNode nested() {
        return children;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}
