/*
 * Describes the network whose SDK entry class is YASAds to the NetworkSpec layer. Each string is
 * built by decodeText, a pairwise block decipher keyed by four static chars, and getConfig wraps
 * one such string in a YasAdsBridge. Every method also moves the two static counters, setting one
 * to the other plus a constant mod 128, and branches on the parity of that sum.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.yahoo.ads.YASAds;

public final class YahooProvider implements NetworkSpec {
    private static int denounceFlume = 1;
    /**
     * These four key chars enter every round of decodeText, so changing any one alters every
     * decoded string.
     */
    private static char eliteAssembler = '\u5b57';
    private static char immuneEssay = '\u020a';
    private static char instanceCience = '\ue185';
    private static char tokenSea = '\u2331';
    private static int utilQuotes;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getName() {
        int i = denounceFlume + 65;
        utilQuotes = i % 128;
        int i1 = i % 2;
        String decodeText = decodeText("", TextUtils.indexOf("", '0') + 21).intern();
        // This reads the utilQuotes value just written, so the updates chain: from denounceFlume 1
        // the first sum is 66, and the second is 177, stored as 49; 177 is odd, so the decoded
        // name returns directly.
        int i2 = utilQuotes + 111;
        denounceFlume = i2 % 128;
        if (i2 % 2 == 0) {
            // Throws NullPointerException on this branch
            ((YahooProvider) null).superHashCode();
            return decodeText;
        }
        return decodeText;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Class getSdkClass() {
        int i = denounceFlume + 51;
        utilQuotes = i % 128;
        Class<YASAds> cls = YASAds.class;
        if (i % 2 != 0) {
            // Throws ArithmeticException on this branch
            int i1 = 92 / 0;
        }
        int i2 = denounceFlume + 23;
        utilQuotes = i2 % 128;
        if (i2 % 2 != 0) {
            // Throws ArithmeticException on this branch
            int i3 = 91 / 0;
            return cls;
        }
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final Tuples.KeyValuePair getCredentials() {
        // Shifting right by 16 turns any value below 65536 into zero, giving kept lengths of 16
        // and 3.
        Tuples.KeyValuePair keyValuePair = new Tuples.KeyValuePair(decodeText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16).intern(), decodeText("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern());
        int i = utilQuotes + 87;
        denounceFlume = i % 128;
        if (i % 2 == 0) {
            // Throws ArithmeticException on this branch
            int i1 = 75 / 0;
            return keyValuePair;
        }
        return keyValuePair;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final BridgeBase getConfig() {
        // resolveSize with measure spec 0, which is the unspecified mode, returns the requested
        // size 0, so 5 chars are kept.
        YasAdsBridge yasAdsBridge = new YasAdsBridge(decodeText("", View.resolveSize(0, 0) + 5).intern());
        int i = utilQuotes + 35;
        denounceFlume = i % 128;
        if (i % 2 != 0) {
            return yasAdsBridge;
        }
        // Throws NullPointerException on this branch
        ((YahooProvider) null).superHashCode();
        return yasAdsBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.NetworkSpec
    public final String getVersion() {
        int i = utilQuotes + 67;
        denounceFlume = i % 128;
        String decodeText = (i % 2 != 0
                ? decodeText("", 5 - TextUtils.getCapsMode("", 0, 0))
                : decodeText("", 5 >>> TextUtils.getCapsMode("", 0, 1))).intern();
        int i2 = denounceFlume + 29;
        utilQuotes = i2 % 128;
        int i3 = i2 % 2;
        return decodeText;
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher and keeps the first i chars
    private static String decodeText(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // Locks SequenceState.Name because SequenceState.sequence is a static index other callers
        // also advance.
        synchronized (SequenceState.Name) {
            char[] cArr = new char[charArray.length];
            SequenceState.sequence = 0;
            char[] cArr2 = new char[2];
            // Consumes two chars per pass, so the input length must be even.
            while (SequenceState.sequence < charArray.length) {
                int length = SequenceState.sequence + 1;
                cArr2[0] = charArray[SequenceState.sequence];
                cArr2[1] = charArray[length];
                // 58224 equals 16 × 40503 reduced mod 65536, so after the sixteen subtractions the
                // low 16 bits of i2 reach zero.
                int i2 = 58224;
                int i3 = 16;
                while (true) {
                    int i4 = i3;
                    i3 = i4 - 1;
                    if (i4 <= 0) {
                        break;
                    }
                    // Each round updates the second char from the first, then the first char from
                    // the new second, mixing in the key chars through the shift-by-4 and
                    // shift-by-5 terms.
                    cArr2[1] = (char) (cArr2[1] - (((i2 + cArr2[0]) ^ (instanceCience + (cArr2[0] << 4))) ^ ((cArr2[0] >>> 5) + eliteAssembler)));
                    cArr2[0] = (char) (cArr2[0] - (((tokenSea + (cArr2[1] << 4)) ^ (cArr2[1] + i2)) ^ ((cArr2[1] >>> 5) + immuneEssay)));
                    i2 -= 40503;
                }
                cArr[SequenceState.sequence] = cArr2[0];
                cArr[length] = cArr2[1];
                SequenceState.sequence = length + 1;
            }
            // Only the first i decoded chars are kept; an i larger than the input length makes the
            // String constructor throw.
            return new String(cArr, 0, i);
        }
    }

    /**
     * Calls Object.hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
