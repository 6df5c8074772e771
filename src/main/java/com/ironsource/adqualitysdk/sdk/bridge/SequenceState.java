/*
 * Holds one static int sequence value next to a static lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SequenceState {
    public static final Object LOCK = new Object();
    public static int sequence = 0;
}
