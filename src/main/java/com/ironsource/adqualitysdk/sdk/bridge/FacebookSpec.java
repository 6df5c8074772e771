/*
 * Describes the Facebook SDK, anchored on its AdSettings class, to the bridge layer. Every string
 * the getters return comes from decode, which copies a slice of charTable and then optionally
 * unmasks, rotates, reverses and shifts it, all under the TableSliceDecodeState lock. Each getter
 * advances the two static counters, each from the other modulo 128. In some getters the parity of
 * that step picks which decode variant runs, so the output can depend on how many calls came
 * before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdSettings;

public final class FacebookSpec implements NetworkSpec {
    /**
     * Pool that decode slices strings out of, using the start offset and length given in params.
     */
    private static char[] charTable = {};
    // Counters driving the opaque branch checks below.
    private static int controlFlowState = 1;
    private static int controlFlowCounter;

    @Override
    public final String getName() {
        int step = controlFlowState + 69;
        controlFlowCounter = step % 128;
        return ((step % 2 != 0 ? 43 : 70) != 70 ? decode(true, new int[]{}, "") : decode(true, new int[]{}, "")).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = controlFlowCounter + 13;
        controlFlowState = step % 128;
        int parity = step % 2;
        int nextStep = controlFlowState + 29;
        controlFlowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return AdSettings.class;
        }
        try {
            ((FacebookSpec) null).baseHashCode();
            return AdSettings.class;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final Models.KeyValuePair getCredentials() {
        Models.KeyValuePair keyValuePair = new Models.KeyValuePair(decode(true, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        int step = controlFlowState + 7;
        controlFlowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return keyValuePair;
        }
        try {
            int length = ((Object[]) null).length;
            return keyValuePair;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final BridgeBase getConfig() {
        // The bridge is built from a single decoded string before the counter update.
        FacebookBridge bridge = new FacebookBridge(decode(true, new int[]{}, "").intern());
        int step = controlFlowCounter + 57;
        controlFlowState = step % 128;
        if ((step % 2 == 0 ? 64 : 25) != 64) {
            return bridge;
        }
        try {
            ((FacebookSpec) null).baseHashCode();
            return bridge;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final String getVersion() {
        int step = controlFlowState + 65;
        controlFlowCounter = step % 128;
        // An odd step decodes without reversal and an even step with it, so the version string
        // depends on the counter state at call time.
        String result = ((step % 2 != 0 ? 1 : 0) != 1 ? decode(true, new int[]{}, "") : decode(false, new int[]{}, "")).intern();
        int nextStep = controlFlowCounter + 91;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int quotient = 25 / 0;
            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string constant from the char table.
    private static String decode(boolean reverse, int[] params, String mask) {
        // params holds, in order, the slice start, slice length, char shift and left rotation, and
        // the rest of the method reads all four entries.
        try {
            byte[] maskBytes = mask == null ? null : mask.getBytes("");
            String result;
            // The lock serialises use of the shared TableSliceDecodeState.index, which every loop
            // below uses as its cursor.
            synchronized (TableSliceDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = charTable;
                char[] chars = new char[length];
                // arraycopy throws if start plus length runs past charTable, so params must
                // describe a slice that lies inside it.
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    TableSliceDecodeState.index = 0;
                    char previous = 0;
                    // Each output char is twice the stored char, plus 1 when the mask byte is 1,
                    // minus the previous output; chars {3, 4} with mask bytes {1, 0} give 7, then
                    // 8 - 7 = 1. The mask needs at least length bytes.
                    while (TableSliceDecodeState.index < length) {
                        if (maskBytes[TableSliceDecodeState.index] == 1) {
                            unmasked[TableSliceDecodeState.index] = (char) (((chars[TableSliceDecodeState.index] << 1) + 1) - previous);
                        } else {
                            unmasked[TableSliceDecodeState.index] = (char) ((chars[TableSliceDecodeState.index] << 1) - previous);
                        }
                        previous = unmasked[TableSliceDecodeState.index];
                        TableSliceDecodeState.index++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab". The rotation must not exceed length, or the copy throws.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        // Writes the chars in reverse order into a fresh array, so the source is
                        // never overwritten while it is still being read.
                        reversed[TableSliceDecodeState.index] = chars[(length - TableSliceDecodeState.index) - 1];
                        TableSliceDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        // Subtracts the shift from every char; a char smaller than the shift wraps
                        // around within the 16-bit char range.
                        chars[TableSliceDecodeState.index] = (char) (chars[TableSliceDecodeState.index] - params[2]);
                        TableSliceDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, such as the encoding exception from getBytes,
     * without declaring it. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
