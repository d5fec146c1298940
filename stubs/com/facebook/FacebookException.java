package com.facebook;

/**
 * Stand-in for the Facebook SDK: a failed Facebook operation.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
