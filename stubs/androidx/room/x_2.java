// Stand-in for firebase-storage's TaskListenerImpl, which R8 moved into androidx.room (x_2): the
// task d, the listener map c and the listener queue b_2.
package androidx.room;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class x_2 {
    public Object d;
    public HashMap<Object, Object> c = new HashMap<>();
    public ConcurrentLinkedQueue<Object> b_2 = new ConcurrentLinkedQueue<>();
}
