/*
 * Adds two expression results, with string concatenation taking priority over arithmetic. If
 * either side holds a String, both values are appended as text; otherwise both are turned into
 * numbers and summed in the widest type present: Double, then Long, then int. The symbol is built
 * at call time by a local routine that reorders a char array with DecodeState.permute and then
 * XORs it, holding DecodeState.lock because the loop counters are DecodeState's shared static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class AddOperator extends BinaryExpression2 {
    public AddOperator(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        Result left = getLeft().resolve(scope, context);
        Result right = getRight().resolve(scope, context);
        // Example: "a" plus 1 gives "a1", 2 plus 3L gives the Long 5, and 2 plus 0.5 gives the
        // Double 2.5; StringBuilder.append renders a null value as the text null.
        if (!(left.getValue() instanceof String) && !(right.getValue() instanceof String)) {
            Number leftNumber = left.asNumber();
            Number rightNumber = right.asNumber();
            if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
                    // Neither side is Double or Long here, so int addition is used and wraps on
                    // overflow, e.g. Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                    return new Result(leftNumber.intValue() + rightNumber.intValue());
                } else {
                    return new Result(leftNumber.longValue() + rightNumber.longValue());
                }
            } else {
                return new Result(leftNumber.doubleValue() + rightNumber.doubleValue());
            }
        }

        return new Result(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
    }

    @Override
    public final String getSymbol() {
        String symbol = decodeText("", KeyEvent.keyCodeFromString("")).intern();
        return symbol;
    }

    private static String decodeText(String text, int pattern) {
        char[] data = (text != null
                ? text.toCharArray()
                : null);
        // synchronize the decoding process
        synchronized (DecodeState.lock) {
            // compute the decoded text; the first four chars act as the key
            char[] chars = DecodeState.permute(keySeed, data, pattern);
            DecodeState.index = 4;
            while (DecodeState.index < chars.length) {
                DecodeState.offset = DecodeState.index - 4;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index % 4, and with the low 16 bits of keySeed times its distance from index 4;
                // the first four chars are left out of the returned string.
                chars[DecodeState.index] = (char) (chars[DecodeState.index] ^ chars[DecodeState.index % 4] ^ keySeed * DecodeState.offset);
                DecodeState.index++;
            }
            return new String(chars, 4, chars.length - 4);
        }

    }

    private static long keySeed = 1266872505785267736L;
}
