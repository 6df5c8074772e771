/*
 * Shared decode scratch fields; shown code touches them only while holding lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {
    public static final Object lock = new Object();
    public static int charIndex;
    public static int keyValue;
}
