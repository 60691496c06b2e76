// Stand-in for androidx.room's TransactionExecutor as R8 renamed it (C_2): a schedules the next
// task.
package androidx.room;

public final class C_2 {
    public void a() {
    }
}
