/*
 * Base class for evaluable expressions: each subclass implements evaluate against a Scope and
 * BridgeContext, while callers use resolve, which keeps evaluating until the value is no longer an
 * Expression. An optional ExpressionContext supplies the source offset for getPosition and the
 * text appended by describe, which MemberLookupExpression adds to its log messages. joinValues and
 * decodeString build display text, the latter from slices of the encodedChars table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Expression {
    /**
     * May be null; getPosition and describe both fall back when it is.
     */
    private ExpressionContext context;

    public abstract Result evaluate(Scope scope, BridgeContext bridgeContext);

    public Expression(ExpressionContext expressionContext) {
        this.context = expressionContext;
    }

    // Evaluates repeatedly while the result is itself an expression
    public final Result resolve(Scope scope, BridgeContext bridgeContext) {
        // A null result stops the loop and is returned as is. Otherwise each Expression value
        // replaces the current one, so an expression may return another expression to be run in
        // the same scope and context.
        Expression expression = this;
        while (true) {
            Result result = expression.evaluate(scope, bridgeContext);
            if (result == null || !(result.getValue() instanceof Expression)) {
                return result;
            }
            expression = (Expression) result.getValue();
        }
    }

    static String joinValues(Object[] objArr) {
        StringBuilder SPACE = new StringBuilder();
        // Tracks the first element so the separator only goes between values, never before the
        // first.
        boolean first = true;
        for (Object value : objArr) {
            if (!first) {
                SPACE.append(decodeString(true, new int[]{}, "\0\0").intern());
            }
            // String values are wrapped in a delimiter on both sides. Any other value, null
            // included, goes through StringBuilder.append(Object), which writes null as "null".
            if (value instanceof String && value != null) {
                SPACE.append(decodeString(true, new int[]{}, null).intern());
                SPACE.append(value);
                SPACE.append(decodeString(true, new int[]{}, null).intern());
            } else {
                SPACE.append(value);
            }
            first = false;
        }
        return SPACE.toString();
    }

    public final int getPosition() {
        // -1 signals that there is no context and so no known position.
        return context != null ? context.getOffset() : -1;
    }

    public final String describe() {
        return context != null ? decodeString(true, new int[]{}, "").intern() + context : "";
    }

    private static char[] encodedChars = {};

    // Decodes an obfuscated string from the bit-packed character table
    private static String decodeString(boolean reverse, int[] params, String bits) {
        try {
            // ISO-8859-1 maps each char to one byte, so flags[i] lines up with the i-th char. A
            // null bits string skips the unpacking step.
            byte[] flags = bits != null ? bits.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (BitState.lock) {
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);
                if (flags != null) {
                    char[] unpacked = new char[length];
                    BitState.index = 0;
                    char previous = '\0';
                    while (BitState.index < length) {
                        // Unpacking doubles each stored char, adds the flag bit and subtracts the
                        // previous output char. Stored 3 then 5 with flags 1 and 0 give 3*2+1-0=7,
                        // then 5*2-7=3.
                        if (flags[BitState.index] == 1) {
                            unpacked[BitState.index] = (char) ((chars[BitState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[BitState.index] = (char) ((chars[BitState.index] << 1) - previous);
                        }
                        previous = unpacked[BitState.index];
                        BitState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitState.index = 0;
                    while (BitState.index < length) {
                        reversed[BitState.index] = chars[length - BitState.index - 1];
                        BitState.index++;
                    }
                    chars = reversed;
                }
                // The steps run in the order unpack, rotate, reverse, subtract, and each works on
                // the previous output, so reordering them changes the text.
                if (subtract > 0) {
                    BitState.index = 0;
                    while (BitState.index < length) {
                        chars[BitState.index] = (char) (chars[BitState.index] - params[2]);
                        BitState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // method never returns normally; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
