// Stand-in for a leaf node of a Firebase Realtime Database snapshot (not served here), under the
// name the code uses (a boolean value; the code only tells leaf types apart).
package snapshot;

public final class BooleanNode extends TreeNode {
    public BooleanNode(ChildrenNode priority) {
        super(priority);
    }
}
