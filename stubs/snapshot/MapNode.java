// Stand-in for com.google.firebase.database.snapshot.ChildrenNode (Firebase Realtime Database, not
// served here), under the name the code uses: named children in key order, and a priority node.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MapNode implements ChildrenNode {
    private final TreeMap<String, ChildrenNode> children;
    private final ChildrenNode priority;

    public MapNode(Map<String, ChildrenNode> children, ChildrenNode priority) {
        this.children = new TreeMap<>(children);
        this.priority = priority;
    }

    /** An empty node with no priority. */
    public MapNode() {
        this.children = new TreeMap<>();
        this.priority = null;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isValueNode() {
        return false;
    }

    @Override
    public ChildrenNode nested() {
        return priority != null ? priority : new MapNode();
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<String, ChildrenNode> entry : children.entrySet()) {
            named.add(new NamedNode(new ChildKey(entry.getKey()), entry.getValue()));
        }
        return named.iterator();
    }
}
