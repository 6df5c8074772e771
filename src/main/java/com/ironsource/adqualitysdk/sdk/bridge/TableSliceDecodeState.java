/*
 * Static lock and loop index shared by the decode method in ApiConstants, which synchronizes on
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TableSliceDecodeState {
    public static int index;
    public static final Object lock = new Object();
}
