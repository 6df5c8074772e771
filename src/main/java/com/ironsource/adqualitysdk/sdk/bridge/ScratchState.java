package com.ironsource.adqualitysdk.sdk.bridge;

public final class ScratchState {
    public static final Object LOCK = new Object();
    public static char delimiterChar = '\u0000';
    public static int offset = 0;
    public static char separatorChar = '\u0000';
    public static int frameCount = 0;
    public static byte flagByte = 0;
}
