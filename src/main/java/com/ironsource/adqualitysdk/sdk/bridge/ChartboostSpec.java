/*
 * Describes the Chartboost SDK to the bridge layer. Each string a getter returns comes from the
 * private decode helper, which does its work under the shared CipherState lock. getCredentials
 * wraps two decoded strings in a KeyValuePair, and getConfig hands one decoded string to a
 * ChartboostBridge. Every getter also rewrites the two static counters, each from the other plus a
 * constant, reduced modulo 128; these statics are mutable and are not synchronized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chartboost.sdk.Chartboost;

public final class ChartboostSpec implements NetworkSpec {
    // Counters driving the opaque branch checks below.
    private static int controlFlowCounter = 0;
    private static int controlFlowState = 1;
    /**
     * Mixed into every decoded char by XOR; because the result is cast to char, only the low 16
     * bits of this long affect the output.
     */
    private static long cipherKey = -2406234301886122556L;

    @Override
    public final String getName() {
        // Modulo 128 keeps each counter within 0..127; starting from the initial counter of 0,
        // this step stores 63.
        int step = controlFlowCounter + 63;
        controlFlowState = step % 128;
        int parity = step % 2;
        String result = decode("", Drawable.resolveOpacity(0, 0) + 51991).intern();
        int nextStep = controlFlowCounter + 93;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int step = controlFlowState + 81;
        controlFlowCounter = step % 128;
        if ((step % 2 != 0 ? 23 : 25) == 23) {
            try {
                ((ChartboostSpec) null).baseHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        // Referencing Chartboost.class needs the Chartboost SDK on the classpath when this method
        // runs.
        return Chartboost.class;
    }

    @Override
    public final Models.KeyValuePair getCredentials() {
        // Key and value each use their own seed; intern() returns the pooled canonical instance,
        // so equal decoded strings share one object.
        Models.KeyValuePair keyValuePair = new Models.KeyValuePair(decode("", 49727 - Color.red(0)).intern(), decode("", 25997 - View.combineMeasuredStates(0, 0)).intern());
        int step = controlFlowCounter + 89;
        controlFlowState = step % 128;
        int parity = step % 2;
        return keyValuePair;
    }

    @Override
    public final BridgeBase getConfig() {
        ChartboostBridge bridge = new ChartboostBridge(decode("", 13147 - View.resolveSizeAndState(0, 0, 0)).intern());
        int step = controlFlowState + 105;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getVersion() {
        int step = controlFlowState + 25;
        controlFlowCounter = step % 128;
        return decode("", (step % 2 != 0 ? 46 : 96) != 96 ? 27459 / Color.green(1) : 13147 - Color.green(0)).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int seed) {
        char[] charArray = str == null ? null : str.toCharArray();
        // Holding the lock keeps the writes to the shared CipherState fields per call; without it,
        // two threads decoding at once would overwrite each other's index and key.
        synchronized (CipherState.lock) {
            CipherState.keyValue = seed;
            int length = charArray.length;
            char[] decoded = new char[length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < length) {
                // Each char is XORed with its index times the seed and then with cipherKey; at
                // index 0 only cipherKey changes it, while at index 3 with seed 10 the extra mask
                // is 30.
                decoded[CipherState.charIndex] = (char) ((charArray[CipherState.charIndex] ^ (CipherState.charIndex * CipherState.keyValue)) ^ cipherKey);
                CipherState.charIndex++;
            }
            str = new String(decoded);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
