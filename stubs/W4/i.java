// Stand-in for firebase-common's LimitedConcurrencyExecutor (not served; R8 name W4.i): the
// permits b and a, which starts the next queued task.
package W4;

import java.util.concurrent.Semaphore;

public final class i {
    public Semaphore b;

    public void a() {
    }
}
