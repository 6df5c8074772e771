/*
 * Expression node for a literal string, whose value is pooled when the node is built. evaluate
 * formats that value with StringOps.format and a decoded second argument, wraps it through the
 * context's bridge and returns it as a new Result. equals and hashCode agree on the value alone:
 * two null values are equal and null hashes to 0. The private decoder has the same shape as
 * AdDescriptor's but uses this class's own keys in a different round order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class TextLiteral extends Expression {
    // Counters driving the opaque branch predicates below
    private static int guardIndexA = 0;
    private static int guardIndexB = 1;
    private String value;
    // Keys of the string decoder
    private static char keyC = '\uf58a';
    private static char keyB = '\uad89';
    private static char keyD = '\u6b18';
    private static char keyA = '\ub90a';

    public TextLiteral(String text, ExpressionContext context) {
        super(context);
        this.value = StringPool.internString(text);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        // A new Result is built on every call; the scope argument is not read here.
        Result result = new Result(context.getBridge()
                .wrap(StringOps.format(value,
                decodeString("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())));
        int guard = guardIndexA + 35;
        guardIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        return result;
    }

    @Override
    public final String toString() {
        int guard = guardIndexA + 27;
        guardIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        String result = this.value;
        guard = guardIndexA + 117;
        guardIndexB = guard % 128;
        if (guard % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        int guard = guardIndexA + 103;
        guardIndexB = guard % 128;
        if (guard % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (this == other) {
            int next = guardIndexB + 53;
            guardIndexA = next % 128;
            if (next % 2 == 0) {
                return true;
            }
            ((TextLiteral) null).baseHashCode();
            return true;
        }

        if (other != null) {
            int next = guardIndexB + 89;
            guardIndexA = next % 128;
            boolean odd = next % 2 != 0;
            // Matching on exact class rather than instanceof means only TextLiteral instances can
            // be equal; when this value is non-null, String.equals decides.
            if (getClass() == other.getClass()) {
                TextLiteral literal = (TextLiteral) other;
                if (this.value != null) {
                    return this.value.equals(literal.value);
                }

                // A null value here matches only a null value on the other literal.
                if (literal.value == null) {
                    next = guardIndexB + 73;
                    guardIndexA = next % 128;
                    odd = next % 2 != 0;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int guard = guardIndexB + 65;
        guardIndexA = guard % 128;
        if (guard % 2 != 0) {
            int crash = 90 / 0;
        }

        // Returning 0 for a null value keeps hashCode consistent with equals, which treats two
        // null values as equal.
        if (this.value == null) {
            int next = guardIndexA + 115;
            guardIndexB = next % 128;
            boolean odd = next % 2 != 0;
            return 0;
        }

        return this.value.hashCode();
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Takes SequenceState.lock like the other decoders, because the cursor
        // SequenceState.sequence is shared static state.
        synchronized (SequenceState.lock) {
            char[] result = new char[source.length];
            SequenceState.sequence = 0;
            char[] pair = new char[2];

            while (SequenceState.sequence < source.length) {
                pair[0] = source[SequenceState.sequence];
                pair[1] = source[SequenceState.sequence + 1];
                int delta = 58224;

                for (int round = 0; round < 16; ++round) {
                    // Here the round keys run keyC/keyD and then keyB/keyA, whereas AdDescriptor's
                    // decoder runs keyA/keyB and then keyC/keyD, so the two decoders are not
                    // interchangeable.
                    pair[1] -= pair[0] + delta ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyD;
                    pair[0] -= pair[1] + delta ^ (pair[1] << 4) + keyB ^ (pair[1] >>> 5) + keyA;
                    delta -= 40503;
                }

                result[SequenceState.sequence] = pair[0];
                result[SequenceState.sequence + 1] = pair[1];
                SequenceState.sequence += 2;
            }

            // The decoded chars are cut to the length the caller asks for.
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
