package com.google.android.gms.tasks;

/**
 * Stand-in for Play services tasks: completes the task it hands out.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public Task<TResult> getTask() {
        return task;
    }
}
