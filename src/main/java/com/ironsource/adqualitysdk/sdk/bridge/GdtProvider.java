/*
 * Describes one ad network to the bridge layer through the NetworkSpec methods: a name, the
 * GDTAdSdk class, a credential key/value pair, a GdtSdkBridge built from a decoded string, and a
 * version. Every string comes from decode, which rebuilds text from the private char table while
 * holding a lock shared with other decoders. Each method also advances the two static counters,
 * setting one to the other plus a constant reduced mod 128, and the parity of that sum picks which
 * branch runs. The counters are shared by all calls, so the branches taken depend on the order in
 * which methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtProvider implements NetworkSpec {
    /**
     * Counter pair: each method writes one of these as the other plus a constant mod 128, so a
     * written value stays in 0..127.
     */
    private static int denounceMexico = 1;
    private static int denounceState;
    private static char[] denounceTryna = {};

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getName() {
        // With denounceState at its initial 0 the sum is 9, so denounceMexico becomes 9.
        int i = denounceState + 9;
        denounceMexico = i % 128;
        int i1 = i % 2;
        String decode = decode(false, new int[]{}, "").intern();
        int i2 = denounceState + 15;
        denounceMexico = i2 % 128;
        // Only denounceState feeds this test; at 0 the sum 15 is odd and the decoded name is
        // returned at once.
        if (i2 % 2 != 0) {
            return decode;
        }
        // Throws ArithmeticException on this branch
        int i3 = 82 / 0;
        return decode;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Class getSdkClass() {
        int i = denounceState + 95;
        denounceMexico = i % 128;
        Class<GDTAdSdk> cls = GDTAdSdk.class;
        if (i % 2 == 0) {
            // Throws NullPointerException on this branch
            Object[] objArr = null;
            int length = objArr.length;
        }
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Tuples.KeyValuePair getCredentials() {
        // The two decode calls differ only in the reverse flag, which flips the decoded characters
        // end to end.
        Tuples.KeyValuePair keyValuePair = new Tuples.KeyValuePair(decode(true, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        int i = denounceState + 107;
        denounceMexico = i % 128;
        int i1 = i % 2;
        return keyValuePair;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final BridgeBase getConfig() {
        GdtSdkBridge gdtSdkBridge = new GdtSdkBridge(decode(false, new int[]{}, "").intern());
        int i = denounceState + 15;
        denounceMexico = i % 128;
        int i1 = i % 2;
        return gdtSdkBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getVersion() {
        int i = denounceState + 59;
        denounceMexico = i % 128;
        int i1 = i % 2;
        String decode = decode(false, new int[]{}, "").intern();
        // Unlike the other methods this reads denounceMexico and writes denounceState, so it
        // changes the sums every later call in this class sees.
        int i2 = denounceMexico + 13;
        denounceState = i2 % 128;
        if (i2 % 2 == 0) {
            return decode;
        }
        // Throws NullPointerException on this branch
        Object[] objArr = null;
        int length = objArr.length;
        return decode;
    }

    // Decodes an obfuscated string from the char table
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            byte[] bArr = null;
            if (str != null) {
                bArr = str.getBytes("");
            }
            // The lock guards setTitle.animationTarget, a static loop index used by every decode;
            // without it a concurrent call would reset the index mid-loop.
            synchronized (setTitle.collider) {
                // iArr carries the table offset, slice length, subtrahend and rotation count, in
                // that order.
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = denounceTryna;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, i2, cArr2, 0, i3);
                if (bArr != null) {
                    char[] cArr3 = new char[i3];
                    setTitle.animationTarget = 0;
                    char c = 0;
                    // Each output char is twice the input char, plus one where the matching byte
                    // is 1, minus the previous output char; inputs 3 and 5 with bytes 0 and 1 give
                    // 6, then 11 - 6 = 5.
                    while (setTitle.animationTarget < i3) {
                        if (bArr[setTitle.animationTarget] != 1) {
                            cArr3[setTitle.animationTarget] = (char) ((cArr2[setTitle.animationTarget] << 1) - c);
                        } else {
                            cArr3[setTitle.animationTarget] = (char) (((cArr2[setTitle.animationTarget] << 1) + 1) - c);
                        }
                        c = cArr3[setTitle.animationTarget];
                        setTitle.animationTarget++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i5: with length 5 and i5 = 2, abcde becomes cdeab.
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr2, 0, cArr4, 0, i3);
                    System.arraycopy(cArr4, 0, cArr2, i3 - i5, i5);
                    System.arraycopy(cArr4, i5, cArr2, 0, i3 - i5);
                }
                if (z) {
                    char[] cArr5 = new char[i3];
                    setTitle.animationTarget = 0;
                    while (setTitle.animationTarget < i3) {
                        cArr5[setTitle.animationTarget] = cArr2[(i3 - setTitle.animationTarget) - 1];
                        setTitle.animationTarget++;
                    }
                    cArr2 = cArr5;
                }
                if (i4 > 0) {
                    setTitle.animationTarget = 0;
                    while (setTitle.animationTarget < i3) {
                        cArr2[setTitle.animationTarget] = (char) (cArr2[setTitle.animationTarget] - iArr[2]);
                        setTitle.animationTarget++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked exception leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
