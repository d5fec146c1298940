package com.galderen.sdk.callback;

/**
 * Functional interface taking three values and returning nothing, so a three-argument lambda can
 * serve as the callback.
 */
@FunctionalInterface
public interface Callback3<T1,T2,T3> {
    void invoke(T1 data1,T2 data2,T3 data3);
}
