package com.ironsource.adqualitysdk.sdk.bridge;

// Holds a few values needed while shifting characters.
// Thread synchronization is handled using a dedicated lock object.
public final class ShiftState {

    // Holds the number of positions to shift during a character transformation
    public static int shift = 0;

    // Used as a general-purpose counter for loops
    public static int index = 0;

    // Current source character being decoded
    public static int temp = 0;
    // Lock object for synchronizing access across threads
    public static final Object lock = new Object();
}
