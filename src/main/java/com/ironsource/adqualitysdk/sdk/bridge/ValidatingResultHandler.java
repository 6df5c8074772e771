/*
 * Result callback for ResponseProcessor that builds an expression from a list of parts and passes
 * it through only when it is an IdentifierExpression or a CompositeExpression. Anything else, null
 * included, is reported to the processor as a decoded prefix followed by the expression's text,
 * and the callback returns null. process delegates to buildResult. The private decoder shares
 * SequenceState's lock and cursor with the decoders in AdDescriptor and TextLiteral.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import java.util.List;

final class ValidatingResultHandler implements ResponseProcessor.ResultCallback {
    private ResponseProcessor processor;
    // Counters driving the opaque branch predicates below
    private static int guardIndexA = 0;
    private static int guardIndexB = 1;
    // Keys of the string decoder
    private static char keyC = '\u3bf4';
    private static char keyB = '\u7782';
    private static char keyD = '\uabf2';
    private static char keyA = '\u0a3c';

    ValidatingResultHandler(ResponseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final Object process(List list) {
        int guard = guardIndexA + 73;
        guardIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        Expression result = this.buildResult(list);
        guard = guardIndexA + 53;
        guardIndexB = guard % 128;
        if (guard % 2 != 0) {
            return result;
        } else {
            int crash = 51 / 0;
            return result;
        }
    }

    private Expression buildResult(List<ExpressionPart> parts) {
        int guard = guardIndexA + 17;
        guardIndexB = guard % 128;
        Expression expression;
        if (guard % 2 != 0) {
            // Both branches build the expression from parts in the same way and return it at once
            // when it is an IdentifierExpression.
            expression = this.processor.buildExpression(parts);
            if (expression instanceof IdentifierExpression) {
                int next = guardIndexB + 5;
                guardIndexA = next % 128;
                int parity = next % 2;
                return expression;
            }
        } else {
            expression = this.processor.buildExpression(parts);
            boolean isIdentifier = expression instanceof IdentifierExpression;
            ((ValidatingResultHandler) null).baseHashCode();
            if (isIdentifier) {
                int next = guardIndexB + 5;
                guardIndexA = next % 128;
                int parity = next % 2;
                return expression;
            }
        }

        // This test runs after the identifier test, so it decides only for the remaining kinds:
        // composites are kept, and null fails instanceof and is reported.
        if (!(expression instanceof CompositeExpression)) {
            ResponseProcessor.access$47900(this.processor,
                    new StringBuilder()
                    .append(decodeString("", 30 - ExpandableListView.getPackedPositionChild(0L)).intern())
                    .append(expression).toString());
            // Returning null signals that the parts produced neither an identifier nor a composite
            // expression.
            return null;
        }

        int next = guardIndexB + 5;
        guardIndexA = next % 128;
        int parity = next % 2;
        return expression;
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (SequenceState.lock) {
            char[] result = new char[source.length];
            SequenceState.sequence = 0;
            char[] pair = new char[2];

            // Chars are decoded two at a time, so the input needs an even length.
            while (SequenceState.sequence < source.length) {
                pair[0] = source[SequenceState.sequence];
                pair[1] = source[SequenceState.sequence + 1];
                int delta = 58224;

                for (int round = 0; round < 16; ++round) {
                    // The key order matches AdDescriptor's decoder, keyA/keyB and then keyC/keyD,
                    // but the key values are this class's own.
                    pair[1] -= pair[0] + delta ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + delta ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    delta -= 40503;
                }

                result[SequenceState.sequence] = pair[0];
                result[SequenceState.sequence + 1] = pair[1];
                SequenceState.sequence += 2;
            }

            // The output is trimmed to the length the caller passes.
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
