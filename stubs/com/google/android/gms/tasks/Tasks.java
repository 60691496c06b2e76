// Stand-in for com.google.android.gms.tasks.Tasks (Play services, not served here).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }

    /**
     * Completes when all tasks have: with the first failure, if any. The tasks given must be
     * complete already (a stand-in without listeners cannot wait).
     */
    public static Task<Void> whenAll(Task<?>... tasks) {
        for (Task<?> task : tasks) {
            if (!task.isComplete()) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (!task.isSuccessful()) {
                return forException(task.getException());
            }
        }
        return forResult(null);
    }
}
