package com.google.android.gms.tasks;

/**
 * Stand-in for Play services tasks: work that runs on a completed task.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
