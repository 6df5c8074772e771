/*
 * Runs a Feistel cipher over a 64-bit block held as two ints, using the Blowfish round function
 * over four 256-entry tables; decryption runs the same loop on the reversed subkey array.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class b {

    public static void ﻛ(int a, int b, boolean encrypt, int rounds, int[] array, int[][] sbox,
            int[] output) {
        if (!encrypt) {
            // The subkeys are reversed in place and restored at the end, so the caller's array is
            // unchanged after return.
            ﻐ(array);
        }
        for (int r = 0; r < rounds; r++) {
            int mixed = a ^ array[r];
            a = b ^ (((sbox[0][mixed >>> 24] + sbox[1][mixed >>> 16 & 255]) ^ sbox[2][mixed >>> 8 & 255])
                    + sbox[3][mixed & 255]);
            b = mixed;
        }
        a ^= array[array.length - 2];
        b ^= array[array.length - 1];
        if (!encrypt) {
            ﻐ(array);
        }
        output[0] = b;
        output[1] = a;
    }


    private static void ﻐ(int[] arr) {
        int temp;
        for (int k = 0; k < arr.length / 2; k++) {
            temp = arr[k];
            arr[k] = arr[arr.length - k - 1];
            arr[arr.length - k - 1] = temp;
        }
    }

}
