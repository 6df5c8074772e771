/*
 * Reads a named field from the value of another expression. When that value is a BridgeContext,
 * the name is looked up through its get method; otherwise the field is read by reflection, and any
 * failure gives a Result holding null instead of an error. Equality and hashing cover the target
 * expression and the field name. toString joins them with a separator from decodeString, which
 * repeats Expression's table-based steps under the shared BitState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FieldAccessExpression extends Expression {
    private Expression expression;
    private String fieldName;

    public FieldAccessExpression(Expression expression, String fieldName, ExpressionContext expressionContext) {
        super(expressionContext);
        this.expression = expression;
        this.fieldName = fieldName;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext bridgeContext) {
        // resolve runs the target until it yields a value that is not an expression.
        Object result = expression.resolve(scope, bridgeContext).getValue();
        if (result instanceof BridgeContext) {
            return new Result(((BridgeContext) result).get(fieldName));
        } else {
            try {
                // getDeclaredField finds only fields declared on the runtime class itself, not
                // inherited ones. A missing field, an inaccessible field or a null target each
                // throw inside this try and end as a null Result.
                return new Result(result.getClass().getDeclaredField(fieldName).get(result));
            } catch (Exception e) {
                // A failed read and a field that holds null produce the same Result.
                return new Result(null);
            }
        }
    }

    @Override
    public final String toString() {
        return expression.toString() + decodeString(true, new int[]{}, "").intern() + fieldName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        FieldAccessExpression that = (FieldAccessExpression) object;

        // Null-safe comparison of both fields, consistent with hashCode.
        if (expression != null ? !expression.equals(that.expression) : that.expression != null)
            return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
    }

    @Override
    public final int hashCode() {
        int result = expression != null ? expression.hashCode() : 0;
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    /**
     * Table that decodeString copies its slice from; params[0] and params[1] choose the start and
     * the length.
     */
    private static char[] encodedChars = {'1'};

    // Decodes an obfuscated string from the bit-packed character table
    private static String decodeString(boolean reverse, int[] params, String bits) {
        try {
            // With a null bits argument, unpacking is skipped and the copied chars go straight to
            // rotation.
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
                        if (flags[BitState.index] == 1) {
                            // Running-difference example: stored chars 4 and 6 with flags 0 and 1
                            // give 4*2-0=8, then 6*2+1-8=5.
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
                    int tail = length - rotation;
                    // Left rotation: the first rotation chars move to the end, so with rotation 1
                    // "xyz" becomes "yzx".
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
                if (subtract > 0) {
                    BitState.index = 0;
                    while (BitState.index < length) {
                        // Subtraction happens last, after reversal, and only when params[2] is
                        // positive.
                        chars[BitState.index] = (char) (chars[BitState.index] - params[2]);
                        BitState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Checked exceptions, such as the one getBytes declares, pass through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
