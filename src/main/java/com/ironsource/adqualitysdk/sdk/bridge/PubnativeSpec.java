/*
 * Describes the HyBid SDK to the bridge layer. Each returned string comes from decode, which hands
 * the key, input and seed to DecodeState.read and then XOR-decodes what it returns, all under the
 * DecodeState lock. Seeds are computed from Android framework calls. getConfig wraps one decoded
 * string in a MyTargetBridgeHolder. Each getter advances the two static counters, each from the
 * other modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class PubnativeSpec implements NetworkSpec {
    /**
     * Passed to DecodeState.read and multiplied into each decoded char; the cast to char keeps
     * only the low 16 bits of the product.
     */
    private static long cipherKey = -8562863004816837321L;
    // Counters driving the opaque branch checks below.
    private static int controlFlowCounter = 0;
    private static int controlFlowState = 1;

    @Override
    public final String getName() {
        int step = controlFlowCounter + 11;
        controlFlowState = step % 128;
        // The parity of the step selects between two seed expressions, so the seed depends on the
        // counter state at call time.
        String result = decode("", (step % 2 == 0 ? 52 : 59) != 59 ? 0 >>> ViewConfiguration.getMinimumFlingVelocity() + 58
                : (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern();
        int nextStep = controlFlowCounter + 91;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int quotient = 58 / 0;
            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = controlFlowState + 63;
        controlFlowCounter = step % 128;
        Class<HyBid> sdkClass;
        if ((step % 2 != 0 ? 72 : 88) != 72) {
            sdkClass = HyBid.class;
        } else {
            sdkClass = HyBid.class;
            try {
                ((PubnativeSpec) null).baseHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return sdkClass;
    }

    @Override
    public final Models.KeyValuePair getCredentials() {
        // The key and the value each get their own seed, and the pair is built before the counter
        // update.
        Models.KeyValuePair keyValuePair = new Models.KeyValuePair(decode("", TextUtils.getTrimmedLength("") + 1).intern(), decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern());
        int step = controlFlowState + 19;
        controlFlowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return keyValuePair;
        }
        try {
            ((PubnativeSpec) null).baseHashCode();
            return keyValuePair;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final BridgeBase getConfig() {
        // The bridge holder is constructed from a single decoded string.
        MyTargetBridgeHolder myTargetBridgeHolder = new MyTargetBridgeHolder(decode("", -ExpandableListView.getPackedPositionChild(0L)).intern());
        int step = controlFlowState + 17;
        controlFlowCounter = step % 128;
        if ((step % 2 != 0 ? 94 : 55) != 55) {
            try {
                int length = ((Object[]) null).length;
                return myTargetBridgeHolder;
            } catch (Throwable t) {
                throw t;
            }
        }
        return myTargetBridgeHolder;
    }

    @Override
    public final String getVersion() {
        int step = controlFlowState + 79;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        String result = decode("", 1 - View.getDefaultSize(0, 0)).intern();
        int nextStep = controlFlowState + 23;
        controlFlowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decode(String str, int seed) {
        char[] charArray = str == null ? null : str.toCharArray();
        synchronized (DecodeState.lock) {
            // read receives the key, the input chars and the seed, and returns the working array
            // whose first four chars feed the loop below.
            char[] chars = DecodeState.read(cipherKey, charArray, seed);
            // Starting at 4 leaves the first four chars untouched, because every later char is
            // XORed with one of them.
            DecodeState.index = 4;
            while (DecodeState.index < chars.length) {
                DecodeState.offset = DecodeState.index - 4;
                // At index 6 the char is XORed with chars[2] and with 2 times cipherKey; at index
                // 4 the offset is 0, so only chars[0] applies.
                chars[DecodeState.index] = (char) ((chars[DecodeState.index] ^ chars[DecodeState.index % 4]) ^ (DecodeState.offset * cipherKey));
                DecodeState.index++;
            }
            // The leading four chars are dropped from the result, so read must return at least
            // four chars or the String constructor throws.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
