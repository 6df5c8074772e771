/*
 * Supplies a value of type T through get(). Delegate implements it for the listener wrappers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Provider<T> {
    T get();
}
