/*
 * Implements the division node. compute picks double, int or long division from the operand types.
 * describe derives inputs from two platform readings and passes them to a keystream decoder, which
 * keeps its counter and last generated char in static fields on KeystreamDecodeState and so runs
 * inside that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class DivisionExpression extends ArithmeticExpression {
    private static int keyInt;
    private static long keyLong;
    private static char keyChar = '\u76be';

    public DivisionExpression(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Number compute(Number a, Number b) {
        // A Double on either side forces floating division, so 7.0 / 2 gives 3.5. Otherwise a Long
        // on either side gives long division, and two non-Long values give int division, so 7 / 2
        // gives 3. Integer branches throw ArithmeticException on a zero divisor, while the double
        // branch yields Infinity or NaN.
        if ((a instanceof Double ? '7' : ',') == '7' || (b instanceof Double ? 25 : '5') == 25) {
            return Double.valueOf(a.doubleValue() / b.doubleValue());
        } else if ((a instanceof Long ? 19 : '3') != 19 && (b instanceof Long ? 10 : 21) != 10) {
            return Integer.valueOf(a.intValue() / b.intValue());
        } else {
            return Long.valueOf(a.longValue() / b.longValue());
        }
    }

    @Override
    public final String describe() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each platform reading is folded to -1, 0 or 1 before being added to its constant, so
        // only the sign of the reading changes the decoder inputs.
        return decode("", "\0\0\0\0",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 376159821, "",
                (char) (24104 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern();
    }

    // Decodes an obfuscated string constant with a seeded character generator.
    private static String decode(String state, String seed, int seedOffset, String encoded, char stateMask) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        synchronized (KeystreamDecodeState.lock) {
            // The state and seed arrays are cloned, so the per-call adjustments below never alter
            // the caller's arrays.
            char[] currentState = (char[]) stateChars.clone();
            char[] currentSeed = (char[]) seedChars.clone();
            currentState[0] = (char) (stateMask ^ currentState[0]);
            currentSeed[2] += (char) seedOffset;
            int length = data.length;
            char[] out = new char[length];
            KeystreamDecodeState.index = 0;
            while (KeystreamDecodeState.index < length) {
                // The generator treats state and seed as four-slot rings. Each step multiplies one
                // state slot by 32718, adds a seed slot, keeps the remainder mod 65535 as the new
                // state char and the quotient as the new seed carry.
                int seedIndex = (KeystreamDecodeState.index + 2) % 4;
                int targetIndex = (KeystreamDecodeState.index + 3) % 4;
                KeystreamDecodeState.prevChar = (char) ((currentState[KeystreamDecodeState.index % 4] * 32718 + currentSeed[seedIndex]) % 65535);
                currentSeed[targetIndex] = (char) ((currentState[targetIndex] * 32718 + currentSeed[seedIndex]) / 65535);
                currentState[targetIndex] = KeystreamDecodeState.prevChar;
                int position = KeystreamDecodeState.index;
                char encodedChar = data[KeystreamDecodeState.index];
                // The freshly written state char is XORed with the input char and the static keys
                // to give each output char.
                out[position] = (char) (int) (currentState[targetIndex] ^ encodedChar ^ keyLong ^ keyInt ^ keyChar);
                KeystreamDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
