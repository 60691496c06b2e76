// Stand-in for a leaf node of a Firebase Realtime Database snapshot (not served here), under the
// name the code uses (a long value; the code only tells leaf types apart).
package snapshot;

public final class ValueNode extends TreeNode {
    public ValueNode(ChildrenNode priority) {
        super(priority);
    }
}
