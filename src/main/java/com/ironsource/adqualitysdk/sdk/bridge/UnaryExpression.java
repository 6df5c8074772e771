/*
 * Implements a pass-through wrapper node: evaluate simply resolves the single operand, and equals
 * and hashCode are defined by that operand. toString surrounds the operand's text with two labels
 * built from slices of the static chars table by a decoder that can unmask, rotate, reverse and
 * shift each slice.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class UnaryExpression extends Expression {
    private static char[] chars = {'\u0014', '\u0014'};
    private Expression operand;

    public UnaryExpression(Expression operand, ExpressionContext context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        return this.operand.resolve(scope, context);
    }

    @Override
    public final String toString() {
        // The first label is built with reverse set and the second without, so the two sides are
        // produced in different orders.
        return new StringBuilder().append(decode(true, new int[]{}, "").intern()).append(this.operand)
                .append(decode(false, new int[]{}, "").intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // ')' appears only when obj is this, so identity returns true at once.
        if ((obj != this ? '(' : ')') == ')') {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                UnaryExpression other = (UnaryExpression) obj;
                // Operands are compared null-safely: two null operands count as equal.
                return 1 != 0 & (this.operand != null ? this.operand.equals(other.operand) : other.operand == null);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the operand's hash, or 0 when it is null, matching equals so equal wrappers hash
        // alike.
        return this.operand != null ? this.operand.hashCode() : 0;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (TableSliceDecodeState.lock) {
                // params holds offset, length, shift and rotation in that order, and offset and
                // length select the slice copied from chars.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = chars;
                char[] cs = new char[length];
                System.arraycopy(source, offset, cs, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    TableSliceDecodeState.index = 0;
                    char previous = '\0';
                    while (TableSliceDecodeState.index < length) {
                        if (maskBytes[TableSliceDecodeState.index] == 1) {
                            // Each char becomes twice its value minus the previous output, plus
                            // one when the mask byte is 1; for input 5, 7 with mask 1, 0 this
                            // gives 11, then 14 - 11 = 3.
                            decoded[TableSliceDecodeState.index] = (char) ((cs[TableSliceDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[TableSliceDecodeState.index] = (char) ((cs[TableSliceDecodeState.index] << 1) - previous);
                        }
                        previous = decoded[TableSliceDecodeState.index];
                        TableSliceDecodeState.index++;
                    }
                    cs = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cs, 0, copy, 0, length);
                    // Rotation moves the first rotation chars to the end: abcde with rotation 2
                    // becomes cdeab.
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, cs, remainder, rotation);
                    System.arraycopy(copy, rotation, cs, 0, remainder);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        reversed[TableSliceDecodeState.index] = cs[length - TableSliceDecodeState.index - 1];
                        TableSliceDecodeState.index++;
                    }
                    cs = reversed;
                }
                // The shift is subtracted from every char, after rotation and reversal.
                if (shift > 0) {
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < length) {
                        cs[TableSliceDecodeState.index] = (char) (cs[TableSliceDecodeState.index] - params[2]);
                        TableSliceDecodeState.index++;
                    }
                }
                result = new String(cs);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked encoding exception from getBytes, is passed on
            // unwrapped to the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so a checked throwable escapes without being
        // declared or wrapped, and the declared return value is never produced.
        throw (T) thrown;
    }
}
