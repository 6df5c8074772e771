/*
 * Supplies two NetworkSpec descriptions for the UnityServices SDK. The outer class names
 * UnityServices and a UnityServicesBridge, while the nested UnityActivityProvider names
 * AdUnitActivity and an AdUnitActivityBridge. The nested spec passes a fresh outer spec to
 * CheckRegistry.runCheck and reports its name and class only when that check returns false; when
 * the check passes, those methods return null. Strings come from each class's own decode over its
 * own char table. Every method steps a pair of static counters, and the parity of each counter sum
 * selects a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityProvider implements NetworkSpec {
    /**
     * Start values 1 and 0; each method stores one counter as the other plus a constant mod 128.
     */
    private static int borrowedParser = 1;
    private static int borrowedOtherwise;
    private static char[] borrowedTriste = {};

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getName() {
        // With borrowedOtherwise at 0 the sum 117 is odd, so the non-reversed decode is used.
        int i = borrowedOtherwise + 117;
        borrowedParser = i % 128;
        String intern = (i % 2 != 0
                ? decode(false, new int[]{}, "")
                : decode(true, new int[]{}, "")).intern();
        int i2 = borrowedOtherwise + 13;
        borrowedParser = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Class getSdkClass() {
        // This reads borrowedParser and writes borrowedOtherwise, the opposite direction from
        // getName, so later results depend on which methods ran before.
        int i = borrowedParser + 119;
        borrowedOtherwise = i % 128;
        if (i % 2 != 0) {
            // Throws ArithmeticException on this branch
            int i1 = 58 / 0;
        }
        int i2 = borrowedParser + 35;
        borrowedOtherwise = i2 % 128;
        int i3 = i2 % 2;
        return UnityServices.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Tuples.KeyValuePair getCredentials() {
        // The value is decoded with a null source string, which skips the byte-driven step in
        // decode and leaves only the slice, rotation, reversal and subtraction.
        Tuples.KeyValuePair keyValuePair = new Tuples.KeyValuePair(decode(true, new int[]{}, "").intern(), decode(true, new int[]{}, null).intern());
        int i = borrowedParser + 81;
        borrowedOtherwise = i % 128;
        if (i % 2 != 0) {
            // Throws NullPointerException on this branch
            Object[] objArr = null;
            int length = objArr.length;
            return keyValuePair;
        }
        return keyValuePair;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final BridgeBase getConfig() {
        UnityServicesBridge bridge = new UnityServicesBridge(decode(false, new int[]{}, "").intern());
        int i = borrowedOtherwise + 87;
        borrowedParser = i % 128;
        int i1 = i % 2;
        return bridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getVersion() {
        int i = borrowedOtherwise + 7;
        borrowedParser = i % 128;
        // Both branches decode the same slice; only the reverse flag differs, chosen by the parity
        // of borrowedOtherwise plus 7.
        String decode = i % 2 != 0 ? decode(false, new int[]{}, "") : decode(true, new int[]{}, "");
        return decode.intern();
    }

    // Decodes an obfuscated string from the char table
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            byte[] bArr = null;
            if (str != null) {
                bArr = str.getBytes("");
            }
            // setTitle.collider is shared with the other decoders because all of them drive the
            // static setTitle.animationTarget index.
            synchronized (setTitle.collider) {
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = borrowedTriste;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, i2, cArr2, 0, i3);
                if (bArr != null) {
                    char[] cArr3 = new char[i3];
                    setTitle.animationTarget = 0;
                    char c = 0;
                    // Running difference: each char is doubled, raised by one where its byte is 1,
                    // then reduced by the char produced just before it, starting from 0.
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
                // Moves the first i5 chars to the end and shifts the rest forward.
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr2, 0, cArr4, 0, i3);
                    System.arraycopy(cArr4, 0, cArr2, i3 - i5, i5);
                    System.arraycopy(cArr4, i5, cArr2, 0, i3 - i5);
                }
                // Reverses end to end: position k takes the char at i3 - 1 - k.
                if (z) {
                    char[] cArr5 = new char[i3];
                    setTitle.animationTarget = 0;
                    while (setTitle.animationTarget < i3) {
                        cArr5[setTitle.animationTarget] = cArr2[(i3 - setTitle.animationTarget) - 1];
                        setTitle.animationTarget++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts iArr[2], the same value as i4, from every char of the slice.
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
        // Because T is erased, the cast does no check and checked exceptions propagate without
        // being declared.
        throw (T) thrown;
    }

    /**
     * Declares its own static counters and char table, which hide the outer fields of the same
     * names. Its decode therefore reads the borrowedTriste declared here, and its counters start
     * at 0 and 1, the reverse of the outer pair.
     */
    public static final class UnityActivityProvider implements NetworkSpec {
        private static int borrowedParser;
        private static int borrowedOtherwise = 1;
        private static char[] borrowedTriste = {};

        @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
        public final String getName() {
            int i = borrowedOtherwise + 89;
            borrowedParser = i % 128;
            int i1 = i % 2;
            // A name is reported only while the outer spec's check fails; once it passes, the
            // result is null.
            if (!isAvailable()) {
                return decode(false, new int[]{}, "").intern();
            }
            int i2 = borrowedOtherwise + 91;
            borrowedParser = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
        public final Class getSdkClass() {
            int i = borrowedOtherwise + 81;
            borrowedParser = i % 128;
            int i1 = i % 2;
            if (i1 != 0) {
                boolean available = isAvailable();
                // Throws NullPointerException on this branch
                ((UnityActivityProvider) null).superHashCode();
                if (available) {
                    return null;
                }
            } else if (isAvailable()) {
                return null;
            }
            int i2 = borrowedOtherwise + 107;
            borrowedParser = i2 % 128;
            int i3 = i2 % 2;
            return AdUnitActivity.class;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
        public final Tuples.KeyValuePair getCredentials() {
            // Here the key skips the byte step, the reverse of the outer getCredentials, where the
            // value does.
            Tuples.KeyValuePair keyValuePair = new Tuples.KeyValuePair(decode(true, new int[]{}, null).intern(), decode(false, new int[]{}, "").intern());
            int i = borrowedOtherwise + 3;
            borrowedParser = i % 128;
            int i1 = i % 2;
            return keyValuePair;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
        public final BridgeBase getConfig() {
            // The bridge gets its decoded identifier at construction; the counter update after it
            // affects only the branch taken.
            UnityServicesBridge.AdUnitActivityBridge bridge = new UnityServicesBridge.AdUnitActivityBridge(decode(true, new int[]{}, "").intern());
            int i = borrowedParser + 9;
            borrowedOtherwise = i % 128;
            if (i % 2 == 0) {
                // Throws NullPointerException on this branch
                Object[] objArr = null;
                int length = objArr.length;
                return bridge;
            }
            return bridge;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
        public final String getVersion() {
            String decode;
            int i = borrowedParser + 119;
            borrowedOtherwise = i % 128;
            if (i % 2 == 0) {
                decode = decode(true, new int[]{}, "");
            } else {
                decode = decode(true, new int[]{}, "");
            }
            return decode.intern();
        }

        private static boolean isAvailable() {
            // Builds a new outer spec on each call, so getName and getSdkClass each run the check
            // afresh rather than sharing one result.
            boolean runCheck = CheckRegistry.runCheck(new UnityProvider());
            int i = borrowedParser + 59;
            borrowedOtherwise = i % 128;
            int i1 = i % 2;
            return runCheck;
        }

        // Decodes an obfuscated string from the char table
        private static String decode(boolean z, int[] iArr, String str) {
            try {
                byte[] bArr = null;
                if (str != null) {
                    bArr = str.getBytes("");
                }
                // Same four steps as the outer decode, applied to this class's own table under the
                // same shared lock.
                synchronized (setTitle.collider) {
                    int i2 = iArr[0];
                    int i3 = iArr[1];
                    int i4 = iArr[2];
                    int i5 = iArr[3];
                    char[] cArr = borrowedTriste;
                    char[] cArr2 = new char[i3];
                    System.arraycopy(cArr, i2, cArr2, 0, i3);
                    if (bArr != null) {
                        char[] cArr3 = new char[i3];
                        setTitle.animationTarget = 0;
                        char c = 0;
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
                    // The subtraction runs last, after the rotation and reversal, so it applies to
                    // the final char order.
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
                // Any failure, including an unsupported charset or a slice past the table end,
                // leaves through sneakyThrow unchanged.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Calls Object.hashCode for this instance, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
