/*
 * Shared static monitor object plus a static counter with no guard of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncLock {
    public static final Object lock = new Object();
    public static int count;
}
