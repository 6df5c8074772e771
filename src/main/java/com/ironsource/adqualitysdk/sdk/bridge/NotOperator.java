/*
 * Logical negation node: it resolves its single operand, converts the result with asBoolean and
 * returns the inverse. Its text form is a prefix produced by a local routine, followed by the
 * operand's own text. That routine runs 16 rounds of add, shift and XOR mixing on each pair of
 * chars using four char keys. It holds SequenceState.lock because the block position is a shared
 * static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NotOperator extends Expression {
    private Expression operand;

    public NotOperator(Expression operand, ExpressionContext context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        return new Result(!this.operand.resolve(scope, context).asBoolean());
    }

    @Override
    public final String toString() {
        // The length passed is 1 while the touch slop is below 256, so only the first decoded char
        // becomes the prefix.
        String text = new StringBuilder()
                .append(decodeText("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern())
                .append(this.operand)
                .toString();
        return text;
    }

    private static String decodeText(String text, int length) {
        char[] data = (text != null
                ? text.toCharArray()
                : null);
        // synchronize the decoding process
        synchronized (SequenceState.lock) {
            // compute the decoded text, two chars per block
            char[] chars = new char[data.length];
            SequenceState.sequence = 0;
            char[] symbols = new char[2];
            // Input is consumed two chars per step, so its length must be even, or data[sequence +
            // 1] runs past the end.
            while (SequenceState.sequence < data.length) {
                symbols[0] = data[SequenceState.sequence];
                symbols[1] = data[SequenceState.sequence + 1];
                int sum = 0xE370;
                for (int i = 0; i < 16; i++) {
                    // Since + binds tighter than ^, each term is ((x << 4) + key) ^ (sum + x) ^
                    // ((x >>> 5) + key). The second char is reduced using the first with keyD and
                    // keyA, then the first using the updated second with keyB and keyC. The char
                    // casts wrap all results to 16 bits.
                    symbols[1] = (char) (symbols[1] - ((symbols[0] << 4) + keyD ^ sum + symbols[0] ^ (symbols[0] >>> 5) + keyA));
                    symbols[0] = (char) (symbols[0] - ((symbols[1] << 4) + keyB ^ sum + symbols[1] ^ (symbols[1] >>> 5) + keyC));
                    sum -= 0x9E37;
                }
                chars[SequenceState.sequence] = symbols[0];
                chars[SequenceState.sequence + 1] = symbols[1];
                SequenceState.sequence += 2;
            }
            // Only the first length chars are returned, so the rest of the last block is dropped.
            return new String(chars, 0, length);
        }

    }

    private static char keyA = '\u9d7a';
    private static char keyB = '\u7726';
    private static char keyC = '\u56a8';
    private static char keyD = '\u89db';
}
