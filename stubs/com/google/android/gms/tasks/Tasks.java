// Stand-in for Play services' Tasks (play-services-tasks, not served): ready-made Tasks, and call,
// which runs a Callable on an Executor and gives its outcome as a Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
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
     * complete already.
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
