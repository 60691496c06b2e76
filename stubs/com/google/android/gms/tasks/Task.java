// Stand-in for com.google.android.gms.tasks.Task (Play services, not served here): a result that
// is known when the Task is made, or later through a TaskCompletionSource.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws when the task failed or is not complete. */
    public abstract TResult getResult();

    public abstract Exception getException();
}
