/*
 * Evaluates to a Result holding null and marks that Result with markNull before returning it. Its
 * text form comes from a local routine of the same shape as the equality operator's: a per-char
 * shift, a left rotation and a reversal. Here the shift is keyed by stateB and the reversal is
 * always on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NullLiteral extends Interceptor {
    @Override
    public final Result process(Scope scope, BridgeContext context) {
        Result result = new Result(null);
        result.markNull();
        return result;
    }

    @Override
    public final String toString() {
        // With touch slop below 256, fling velocity below 65536 and drawing-cache size below 2^24,
        // the arguments are k 227, shift 4 and length 6, so each char moves by 227 - 131 = 96
        // before the rotation.
        return decodeChars(
                227 - (ViewConfiguration.getWindowTouchSlop() >> 8), 
                true, 
                4 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 
                "", 
                6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
            ).intern();
    }

    private static String decodeChars(int k, boolean b, int shift, String text, int length) {
        char[] data = (text != null
                ? text.toCharArray()
                : null);
        // synchronize the decoding process
        synchronized (ShiftState.lock) {
            // compute the decoded text
            char[] chars = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                // data must hold at least length chars, since the loop reads one per output
                // position.
                ShiftState.tempValue = data[ShiftState.index];
                chars[ShiftState.index] = (char) (ShiftState.tempValue + k);
                chars[ShiftState.index] =  (char) (chars[ShiftState.index] - stateB);
                ShiftState.index++;
            }
            // compute the output
            String output;
            // The first shift chars move to the end, e.g. abcdef with shift 4 becomes efabcd, and
            // the reversal below then turns it into dcbafe.
            if (shift > 0) {
                ShiftState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                System.arraycopy(temp, 0, chars, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(temp, ShiftState.shift, chars, 0, length - ShiftState.shift);
            }
            if (b) {
                char[] temp = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    temp[ShiftState.index] = chars[length - ShiftState.index - 1];
                    ShiftState.index++;
                }
                chars = temp;
            }
            output = new String(chars);
            return output;
        }

    }

    private static int stateB = 131;
}
