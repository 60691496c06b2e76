// Stand-in for androidx.lifecycle's DispatchQueue as R8 renamed it (h_2): the queue d of
// runnables and a, which drains it.
package androidx.lifecycle;

import java.util.Queue;

public final class h_2 {
    public Queue<Runnable> d;

    public void a() {
    }
}
