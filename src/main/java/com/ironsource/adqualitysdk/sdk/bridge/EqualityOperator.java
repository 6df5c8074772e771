/*
 * Comparison node whose three match hooks all answer true when the operands differ: a nonzero
 * comparison result, unequal strings, or distinct object references. Its symbol is produced by a
 * local routine that shifts each char by an amount derived from CPU time, rotates the array left
 * and optionally reverses it. The routine holds ShiftState.lock because its loop counters live in
 * ShiftState's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

public final class EqualityOperator extends ComparisonExpression {

    public EqualityOperator(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesComparison(int comparison) {
        return comparison != 0;
    }

    @Override
    final boolean matchesStrings(String left, String right) {
        return !left.equals(right);
    }

    @Override
    final boolean matchesObjects(Object left, Object right) {
        // References are compared, not equals(), so two equal but separate objects count as
        // different.
        return left != right;
    }

    @Override
    public final String getSymbol() {
        long cpuTime = Process.getElapsedCpuTime();
        // k is 90 when elapsed CPU time is positive, 91 when it is zero and 92 when it is
        // negative; shift and length are each 2 while the key-repeat timeout stays below 65536 and
        // the drawing-cache size below 2^24.
        String symbol = decodeChars(91 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), false,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2, "",
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2).intern();
        return symbol;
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
                ShiftState.tempValue = data[ShiftState.index];
                // The net change per char is k minus keyOffset, e.g. +47 for k 90; the char cast
                // keeps the result within 16 bits.
                chars[ShiftState.index] = (char) (ShiftState.tempValue + k);
                chars[ShiftState.index] =  (char) (chars[ShiftState.index] - keyOffset);
                ShiftState.index++;
            }
            // compute the output
            String output;
            // Rotates left by shift: abcde with shift 2 becomes cdeab, because the first two chars
            // move to the end. shift must not exceed length, or arraycopy throws.
            if (shift > 0) {
                ShiftState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                System.arraycopy(temp, 0, chars, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(temp, ShiftState.shift, chars, 0, length - ShiftState.shift);
            }
            // When b is set, the rotated array is reversed, so cdeab becomes baedc.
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

    private static int keyOffset = 43;
}
