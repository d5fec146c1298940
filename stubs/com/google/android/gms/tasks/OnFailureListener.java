package com.google.android.gms.tasks;

/**
 * Stand-in for Play services tasks: told the failure of a task that failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
