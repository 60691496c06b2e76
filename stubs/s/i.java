// Stand-in for an SDK session (not served; R8 name s.i): its task queue a_3, whose a posts a task.
package s;

public final class i {
    public Queue a_3 = new Queue();

    public static final class Queue {
        public void a(Runnable task) {
            task.run();
        }
    }
}
