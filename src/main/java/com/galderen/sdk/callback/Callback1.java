package com.galderen.sdk.callback;

/**
 * Functional interface taking one value and returning nothing, so a one-argument lambda can serve
 * as the callback.
 */
@FunctionalInterface
public interface Callback1<T1> {
    void invoke(T1 data);
}
