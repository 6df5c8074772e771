/*
 * Holds static loop counters and a lock object that callers share, plus two static helpers: an
 * in-place array reversal and a lookup-based mixing function over the four bytes of an int.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class XteaState {
    public static int index;
    public static int length;
    public static int offset;
    public static final Object LOCK = new Object();

    /**
     * Swaps elements from both ends toward the middle, so an odd-length array keeps its middle
     * element: [1,2,3] becomes [3,2,1].
     */
    public static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[iArr.length - i - 1];
            iArr[iArr.length - i - 1] = i2;
        }
    }

    // Combines the four table lookups for the bytes of a 32-bit word.
    public static int roundFunction(int i) {
        CipherTables cipherTables = CipherTables.INSTANCE;
        // i >>> 24 needs no mask because the unsigned shift already yields 0..255. The top byte
        // indexes table 0 and the next byte table 1; their sum is xored with the entry from table
        // 2, and the entry from table 3 is added, all with int wraparound.
        return ((cipherTables.tables[1][(i >>> 16) & 255] + cipherTables.tables[0][i >>> 24]) ^ cipherTables.tables[2][(i >>> 8) & 255]) + cipherTables.tables[3][i & 255];
    }
}
