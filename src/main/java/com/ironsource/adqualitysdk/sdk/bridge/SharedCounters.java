/*
 * Holds two static int counts, pending and total, beside a static lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedCounters {
    public static final Object lock = new Object();
    public static int pendingCount = 0;
    public static int totalCount = 0;
}
