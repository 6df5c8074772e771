/*
 * Describes the maio SDK, anchored on MaioAds, to the bridge layer. Every returned string comes
 * from decode, the same charTable slice routine used in FacebookSpec: copy, optional unmask, left
 * rotation, optional reversal and shift, run under the TableSliceDecodeState lock. getConfig and
 * getVersion pass a null mask, which skips the unmask step. Each getter moves the two static
 * counters, each from the other modulo 128. In getName and getVersion the parity of that step
 * decides whether the slice is reversed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

public final class MaioSpec implements NetworkSpec {
    /**
     * Pool that decode slices strings out of; the params passed with each call locate the slice.
     */
    private static char[] charTable = {};
    // Counters driving the opaque branch checks below.
    private static int controlFlowState = 1;
    private static int controlFlowCounter;

    @Override
    public final String getName() {
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        // An odd step decodes without reversal and an even step with reversal, so the name depends
        // on the counter state when called.
        String result = ((step % 2 != 0 ? 0 : 1) != 0 ? decode(true, new int[]{}, "") : decode(false, new int[]{}, "")).intern();
        int nextStep = controlFlowCounter + 1;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 10 : 13) != 13) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int step = controlFlowState + 27;
        controlFlowCounter = step % 128;
        Class<MaioAds> sdkClass;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            // Both branches bind MaioAds.class; they differ only in the counter handling around
            // them.
            sdkClass = MaioAds.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            sdkClass = MaioAds.class;
        }
        int nextStep = controlFlowState + 63;
        controlFlowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 99 : 3) != 99) {
            return sdkClass;
        }
        try {
            int length = ((Object[]) null).length;
            return sdkClass;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final Models.KeyValuePair getCredentials() {
        // Both halves of the credential pair are decoded with reversal, each from its own params.
        Models.KeyValuePair keyValuePair = new Models.KeyValuePair(decode(true, new int[]{}, "").intern(), decode(true, new int[]{}, "").intern());
        int step = controlFlowState + 67;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        return keyValuePair;
    }

    @Override
    public final BridgeBase getConfig() {
        // The null mask makes decode skip the unmask step and go straight to rotation, reversal
        // and shift.
        MaioAdapter adapter = new MaioAdapter(decode(true, new int[]{}, null).intern());
        int step = controlFlowCounter + 27;
        controlFlowState = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final String getVersion() {
        int step = controlFlowCounter + 95;
        controlFlowState = step % 128;
        // An even step decodes with reversal and an odd step without, each with a null mask, so
        // the unmask step never runs here.
        String result = ((step % 2 == 0 ? 0 : 1) != 0 ? decode(true, new int[]{}, null) : decode(false, new int[]{}, null)).intern();
        int nextStep = controlFlowState + 63;
        controlFlowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 14 : 49) != 49) {
            try {
                int quotient = 99 / 0;
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    // Decodes an obfuscated string constant from the char table.
    private static String decode(boolean reverse, int[] params, String mask) {
        try {
            // A null mask leaves maskBytes null, which is the only way the unmask loop is skipped.
            byte[] maskBytes = mask == null ? null : mask.getBytes("");
            String result;
            // Shares TableSliceDecodeState with FacebookSpec, so decoding in either class waits on
            // the same lock.
            synchronized (TableSliceDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = charTable;
                char[] chars = new char[length];
                // start plus length must stay inside charTable, or arraycopy throws before any
                // decoding runs.
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    TableSliceDecodeState.index = 0;
                    char previous = 0;
                    // Each char becomes twice its stored value, plus 1 for a mask byte of 1, minus
                    // the previous result; stored {5, 2} with mask {0, 1} yields 10, then 5 - 10,
                    // which wraps as a char.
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
                    // These two copies rotate left: length 4 and rotation 1 turn "wxyz" into
                    // "xyzw".
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        // Index i takes the char at length - 1 - i; for length 4, position 0 reads
                        // position 3.
                        reversed[TableSliceDecodeState.index] = chars[(length - TableSliceDecodeState.index) - 1];
                        TableSliceDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        // The shift is read again from params[2]; it equals shift and is
                        // subtracted from every char.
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
     * Lets decode rethrow checked exceptions, such as the encoding exception from getBytes,
     * unchanged and without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
