/*
 * Literal expression that evaluates to its fixed Boolean value through the shared Literal
 * behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanLiteral extends Literal<Boolean> {
    public BooleanLiteral(Boolean value, ExpressionContext context) {
        super(value, context);
    }
}
