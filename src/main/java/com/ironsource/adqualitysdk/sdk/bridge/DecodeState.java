/*
 * Holds the lock and counters shared by char-decoding routines, plus a permutation that spreads a
 * char array over two regions: slots 0 to 3 and slots 4 onward. The fields are public and static,
 * so callers hold lock while they use index and offset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {

    public static char[] permute(long key, char[] chars, int pattern) {
        char[] temp = new char[chars.length];
        int l = 0, r = 4;
        for (int i = 0; i < chars.length; i++) {
            // A char goes to the front region when bit i of key equals pattern and fewer than four
            // are there, or when the back is full; otherwise it goes to the back. With pattern 1,
            // key low bits 1,0,1,0,0,0 and input abcdef: a and c go front, b and d go back, then
            // the back is full so e and f go front, giving acefbd.
            if (((key >>> i) & 1) == pattern && l < 4 || r >= temp.length) {
                temp[l] = chars[i];
                l += 1;
            } else {
                temp[r] = chars[i];
                r += 1;
            }
        }
        return temp;
    }

    public static final Object lock = new Object();
    public static int index, offset;
}
