/*
 * Looks up an entry in a container: the left operand gives the key or index, and the right operand
 * gives the container, which may be a JSONObject, JSONArray, Map, List or Java array. Any other
 * container type, and any exception during the lookup, is logged through ErrorLogger with the
 * expression text and describe(), and becomes a Result holding null. decodeShifted builds the log
 * message text under ShiftState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemberLookupExpression extends BinaryExpression {
    /**
     * Subtracted from every char in decodeShifted after the delta is added.
     */
    private static int charOffset = 193;

    public MemberLookupExpression(Expression left, Expression right, ExpressionContext expressionContext) {
        super(left, right, expressionContext);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext bridgeContext) {
        // The left side is resolved outside the try, so only failures on the container side and in
        // the lookup itself are caught and logged.
        Result object = getLeft().resolve(scope, bridgeContext);

        try {
            Object value = getRight().resolve(scope, bridgeContext).getValue();
            if (value instanceof JSONObject) {
                // JSONObject and Map take the key value itself, cast to String for JSON; arrays
                // and lists use the Result's index as an int.
                return new Result(((JSONObject) value).opt((String) object.getValue()));
            } else if (value instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range index, whereas List.get and
                // Array.get throw, and the catch below logs that.
                return new Result(((JSONArray) value).opt(object.getIndex().intValue()));
            } else if (value instanceof Map) {
                return new Result(((Map) value).get(object.getValue()));
            } else if (value instanceof List) {
                return new Result(((List) value).get(object.getIndex().intValue()));
            } else if (value.getClass().isArray()) {
                return new Result(Array.get(value, object.getIndex().intValue()));
            }

            // Reached only when the container type matches none of the branches; the message
            // includes this expression, its context and the container value.
            ErrorLogger.log(bridgeContext.getLogger(), decodeShifted((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 292, false,
                    (android.os.Process.myPid() >> 22) + 4, "", (android.os.Process.myTid() >> 22) + 42).intern() + this + describe() +
                    decodeShifted(285 - (android.os.Process.myPid() >> 22), true,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 28, "", 41 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern() + value, null);
        } catch (Exception e) {
            // A null container fails at getClass above and ends here, as do wrong key types and
            // out-of-range list or array indexes.
            ErrorLogger.log(bridgeContext.getLogger(), decodeShifted(292 - TextUtils.indexOf("", "", 0), false,
                    MotionEvent.axisFromString("") + 5, "", 42 - View.resolveSizeAndState(0, 0, 0)).intern() + this + describe(), e);
        }
        // Every path that does not return inside the try falls through to a null Result.
        return new Result(null);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars
    private static String decodeShifted(int delta, boolean reverse, int rotation, String encoded, int length) {
        // The output size comes from length, not from encoded, so each index below length is read
        // from the source. With delta 200, a source char 65 becomes 65+200-193=72.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (ShiftState.lock) {
            char[] chars = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                ShiftState.temp = source[ShiftState.index];
                chars[ShiftState.index] = (char) (ShiftState.temp + delta);
                chars[ShiftState.index] -= charOffset;
                ShiftState.index++;
            }
            // Rotates left by rotation before the optional reversal, the same order as
            // decodeString uses.
            if (rotation > 0) {
                ShiftState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(copy, ShiftState.shift, chars, 0, length - ShiftState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    reversed[ShiftState.index] = chars[length - ShiftState.index - 1];
                    ShiftState.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        return decoded;
    }
}
