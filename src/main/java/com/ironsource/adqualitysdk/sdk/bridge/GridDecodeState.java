/*
 * Static scratch variables for the pairwise decode loop; hold lock while reading or writing them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class GridDecodeState {
    public static final Object lock = new Object();

    public static int colB;
    public static int colA;
    public static int rowB;
    public static int rowA;
    public static char charB;
    public static char charA;
    public static int index;
}
