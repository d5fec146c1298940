package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services tasks: the result or the failure of an operation. Listeners and
 * continuations added before it completes run when it completes; those added later run at once.
 */
public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    Task() {
    }

    void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable action : waiting) action.run();
        waiting.clear();
    }

    private Task<TResult> whenComplete(Runnable action) {
        if (complete) action.run();
        else waiting.add(action);
        return this;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /** A failed task throws its failure wrapped in RuntimeExecutionException. */
    public TResult getResult() {
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    /** The activity's lifecycle is not watched: the listener runs once the task completes. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWithTask(task -> Tasks.forResult(continuation.then(task)));
    }

    /**
     * The continued task ends as the continuation's task does, or fails with what the
     * continuation throws (a rethrown RuntimeExecutionException gives its cause).
     */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> {
            try {
                Task<R> task = continuation.then(this);
                task.whenComplete(() -> next.complete(task.result, task.exception));
            } catch (RuntimeExecutionException e) {
                next.complete(null, (Exception) e.getCause());
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }
}
