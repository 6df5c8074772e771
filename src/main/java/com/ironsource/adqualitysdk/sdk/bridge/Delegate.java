/*
 * Holds one value given at construction and returns it from get(). The value may be null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Delegate<T> implements Provider<T> {
    private T value;

    public Delegate(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
