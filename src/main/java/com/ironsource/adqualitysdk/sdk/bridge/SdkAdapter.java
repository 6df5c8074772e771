/*
 * Provides an adapter whose version string is decoded from packed integers, with no activity
 * classes and no message handlers. decode runs a sixteen-round keyed transform over each pair of
 * ints, using a clone of keyTable, and keeps its scratch values in XteaState while holding that
 * class's lock. isAvailable gets its answer from the parity of the static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class SdkAdapter extends BridgeBase {
    private static int callCounter = 1;
    private static int sequenceIndex;
    /**
     * keyTable is cloned on every decode; the rounds read its words 0 to 15 and the closing step
     * reads words 16 and 17.
     */
    private static int[] keyTable = {};

    public SdkAdapter(String str) {
        super(str);
    }

    @Override
    public final String getVersion() {
        int i = callCounter + 63;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // indexOf of the empty string within the empty string is 0, so the decoded text is cut to
        // 7 characters.
        String intern = decode(new int[]{}, 7 - TextUtils.indexOf("", "")).intern();
        int i3 = sequenceIndex + 99;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    @Override
    final Class getActivityClass(String str) {
        int i = callCounter + 69;
        sequenceIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 64) == 0) {
            try {
                int i2 = 63 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = sequenceIndex + 97;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        // No activity class is mapped for any name.
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMessageHandlers() {
        // A new, empty map is returned, so this adapter registers no handlers.
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        int i = callCounter + 49;
        sequenceIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            int i2 = 28 / 0;
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean isAvailable() {
        int i = callCounter + 47;
        sequenceIndex = i % 128;
        // The answer follows the parity of callCounter + 47. With callCounter 1 the sum is 48,
        // which is even, so z is true.
        int i2 = i % 2 != 0 ? 97 : 65;
        int i3 = 0;
        boolean z;
        if (i2 != 65) {
            z = false;
        } else {
            z = true;
        }
        int i4 = sequenceIndex + 11;
        callCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i3) != 0) {
            try {
                int length = ((Object[]) null).length;
                return z;
            } catch (Throwable th) {
                throw th;
            }
        }
        return z;
    }

    // Deobfuscates a string from packed int pairs using the key table.
    private static String decode(int[] iArr, int i) {
        synchronized (XteaState.lock) {
            char[] cArr = new char[4];
            // Each pair of ints yields four 16-bit chars, so the buffer is twice the input length,
            // and the input length must be even.
            char[] cArr2 = new char[(iArr.length << 1)];
            // Working on a clone means reverseInts never changes keyTable itself.
            int[] iArr2 = (int[]) keyTable.clone();
            XteaState.scratchA = 0;
            while (XteaState.scratchA < iArr.length) {
                cArr[0] = (char) (iArr[XteaState.scratchA] >> 16);
                cArr[1] = (char) iArr[XteaState.scratchA];
                cArr[2] = (char) (iArr[XteaState.scratchA + 1] >> 16);
                cArr[3] = (char) iArr[XteaState.scratchA + 1];
                // Splitting each int into two chars and joining them again reproduces all 32 of
                // its bits.
                XteaState.scratchC = (cArr[0] << 16) + cArr[1];
                XteaState.scratchB = (cArr[2] << 16) + cArr[3];
                XteaState.reverseInts(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    XteaState.scratchC ^= iArr2[i2];
                    XteaState.scratchB ^= XteaState.substituteWord(XteaState.scratchC);
                    int i3 = XteaState.scratchC;
                    XteaState.scratchC = XteaState.scratchB;
                    XteaState.scratchB = i3;
                }
                // The last round's swap is undone before the final XOR with key words 16 and 17.
                int i4 = XteaState.scratchC;
                XteaState.scratchC = XteaState.scratchB;
                XteaState.scratchB = i4;
                XteaState.scratchB ^= iArr2[16];
                XteaState.scratchC ^= iArr2[17];
                int i5 = XteaState.scratchC;
                int i6 = XteaState.scratchB;
                cArr[0] = (char) (XteaState.scratchC >>> 16);
                cArr[1] = (char) XteaState.scratchC;
                cArr[2] = (char) (XteaState.scratchB >>> 16);
                cArr[3] = (char) XteaState.scratchB;
                // reverseInts is applied to the clone before the rounds and again here, once of
                // each per block.
                XteaState.reverseInts(iArr2);
                // Block k, at scratchA = 2k, fills chars 4k to 4k + 3.
                cArr2[XteaState.scratchA << 1] = cArr[0];
                cArr2[(XteaState.scratchA << 1) + 1] = cArr[1];
                cArr2[(XteaState.scratchA << 1) + 2] = cArr[2];
                cArr2[(XteaState.scratchA << 1) + 3] = cArr[3];
                XteaState.scratchA += 2;
            }
            // Only the first i chars are kept, and an i greater than twice the input length
            // throws.
            String str = new String(cArr2, 0, i);
            return str;
        }
    }
}
