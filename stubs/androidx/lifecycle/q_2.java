// Stand-in for a runnable R8 merged into androidx.lifecycle (q_2; the int is the merged
// class's kind) that hands a request to its session.
package androidx.lifecycle;

public final class q_2 implements Runnable {
    public q_2(int kind, s.w_2 request, s.i session) {
    }

    @Override
    public void run() {
    }
}
