package com.galderen.sdk.callback;

/**
 * Functional interface taking two values and returning nothing, so a two-argument lambda can serve
 * as the callback.
 */
@FunctionalInterface
public interface Callback2<T1,T2> {
    void invoke(T1 data1,T2 data2);
}
