/*
 * Shared scratch fields for ImpressionRequester's keystream decoder, guarded by lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeystreamDecodeState
{
    public static char prevChar = '\000';
    public static int index = 0;
    public static final Object lock = new Object();
}
