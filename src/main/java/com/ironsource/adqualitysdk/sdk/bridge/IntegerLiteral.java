/*
 * Literal expression that evaluates to its fixed Integer value through the shared Literal
 * behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerLiteral extends Literal<Integer> {
    public IntegerLiteral(Integer value, ExpressionContext context) {
        super(value, context);
    }
}
