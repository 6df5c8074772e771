/*
 * An interceptor that only requests a break. Its Result carries no value and has the break flag
 * set, so an InterceptorChain running it stops and passes that flag on to its caller. toString
 * builds its label through decodeString under ShiftState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class TerminalInterceptor extends Interceptor {
    private static int decodeOffset = 76;

    @Override
    public final Result process(Scope scope, BridgeContext context) {
        Result result = new Result(null);
        result.requestBreak();
        return result;
    }

    @Override
    public final String toString() {
        String s = decodeString(TextUtils.indexOf("", "", 0) + 179, true, 9 - TextUtils.getOffsetAfter("", 0), "", 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        return s;
    }

    /**
     * Each of the first length characters of s is raised by keyXor and lowered by decodeOffset, so
     * a char of 100 with keyXor 179 becomes 100+179-76=203. The array is then rotated left by
     * shiftAmount and reversed last when asked. s must have at least length characters.
     */
    private static String decodeString(int keyXor, boolean reverseOrder, int shiftAmount, String s, int length) 
    {
        char[] chars = s != null ? s.toCharArray() : null;
        // ShiftState holds the loop index, current value and shift as static fields, so the lock
        // keeps concurrent calls from overwriting them.
        synchronized (ShiftState.lock) 
        {
            char[] result = new char[length];
            for (ShiftState.index = 0; ShiftState.index < length; ShiftState.index++) 
            {
                ShiftState.tempValue = chars[ShiftState.index];
                result[ShiftState.index] = (char) (ShiftState.tempValue + keyXor);
                result[ShiftState.index] -= decodeOffset;
            }
            if (shiftAmount > 0) 
            {
                ShiftState.shift = shiftAmount;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(temp, ShiftState.shift, result, 0, length - ShiftState.shift);
            }
            if (reverseOrder) 
            {
                char[] reversed = new char[length];
                for (ShiftState.index = 0; ShiftState.index < length; ShiftState.index++) 
                {
                    reversed[ShiftState.index] = result[length - ShiftState.index - 1];
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
