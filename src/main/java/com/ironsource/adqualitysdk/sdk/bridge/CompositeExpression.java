/*
 * Binds a name in the scope to the value of another expression: evaluate resolves the wrapped
 * expression, stores its value under the operand's name and returns that same result, so the
 * binding can also be used as a value. Equality and hashing compare both parts, and toString joins
 * them with a separator built by decodeReg.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class CompositeExpression extends Expression {
    /**
     * Identifier that receives the value; evaluation only uses its getName().
     */
    private IdentifierExpression operand;
    private Expression expression;

    public CompositeExpression(IdentifierExpression identifierExpression, Expression expression,
                               ExpressionContext expressionContext) {
        super(expressionContext);
        operand = identifierExpression;
        this.expression = expression;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext bridgeContext) {
        // resolve is used rather than evaluate, so a value that is itself an expression is run
        // first and only the final value is stored. The scope is written before returning, so
        // later expressions in the same scope see the new value.
        Result e = this.expression.resolve(scope, bridgeContext);
        Scope scope2 = scope;
        scope2.set(operand.getName(), e.getValue());
        return e;
    }

    @Override
    public final String toString() {
        return operand + decodeReg("", Color.alpha(0) + 64319).intern() + expression;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        CompositeExpression that = (CompositeExpression) object;

        // Both fields are compared null-safely, which matches hashCode treating a null field as 0.
        if (operand != null ? !operand.equals(that.operand) : that.operand != null) return false;
        return expression != null ? expression.equals(that.expression) : that.expression == null;
    }

    @Override
    public final int hashCode() {
        int result = operand != null ? operand.hashCode() : 0;
        result = 31 * result + (expression != null ? expression.hashCode() : 0);
        return result;
    }

    public final IdentifierExpression getOperand() {
        return operand;
    }

    private static long xorKey = 3532281329392406737L;

    // Decodes an obfuscated string by XOR-ing each char with its index times the step and a fixed key
    private static String decodeReg(String encoded, int step) {
        // Each char is XORed with its index times step and with xorKey, then narrowed to 16 bits.
        // For index 3 and step 4, the char is XORed with 12 before the key. The shared XorState
        // fields are only touched while XorState.lock is held.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (XorState.lock) {
            XorState.key = step;
            char[] result = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                result[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
