// Stand-in for a leaf node of a Firebase Realtime Database snapshot (not served here), under the
// name the code uses (an int value; the code only tells leaf types apart).
package snapshot;

public final class IntegerNode extends TreeNode {
    public IntegerNode(ChildrenNode priority) {
        super(priority);
    }
}
