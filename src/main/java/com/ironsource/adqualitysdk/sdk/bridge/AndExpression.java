/*
 * Implements a logical AND node. evaluate resolves the left operand and resolves the right one
 * only when the left is true, then wraps the combined boolean in a Result. describe builds its
 * label with the private pair decoder, which runs under a shared lock because its loop counter is
 * a static field on SequenceState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AndExpression extends BinaryExpression2 {
    private static char keyA = '\ue261';
    private static char keyD = '\ufc4d';
    private static char keyC = '\u2287';
    private static char keyB = '\u33d9';

    public AndExpression(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        // The constant true on the left of & leaves the && result unchanged, so a false left
        // operand still skips resolving the right operand.
        return new Result(1 != 0 & (left().resolve(scope, context).asBoolean() && right().resolve(scope, context).asBoolean()));
    }

    @Override
    public final String describe() {
        return decode("", 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
    }

    // Decodes an obfuscated string constant, two characters per block.
    private static String decode(String encoded, int length) {
        char[] cs = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SequenceState.lock) {
            char[] out = new char[cs.length];
            SequenceState.sequence = 0;
            char[] pair = new char[2];
            // Input is consumed two chars per step. Each pair goes through 16 rounds in which sum
            // starts at 58224 and drops by 40503, and char arithmetic wraps every update to 16
            // bits.
            while (SequenceState.sequence < cs.length) {
                pair[0] = cs[SequenceState.sequence];
                pair[1] = cs[SequenceState.sequence + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                out[SequenceState.sequence] = pair[0];
                out[SequenceState.sequence + 1] = pair[1];
                SequenceState.sequence += 2;
            }
            // The output is cut to the requested length, so trailing decoded chars past it are
            // dropped.
            result = new String(out, 0, length);
        }
        return result;
    }
}
