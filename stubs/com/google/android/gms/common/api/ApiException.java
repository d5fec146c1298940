package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API failure: carries the status, with "code: message" as its message.
 */
public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
