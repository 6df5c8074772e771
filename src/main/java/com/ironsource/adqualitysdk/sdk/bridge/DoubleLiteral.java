/*
 * Literal expression that evaluates to its fixed Double value through the shared Literal
 * behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleLiteral extends Literal<Double> {
    public DoubleLiteral(Double value, ExpressionContext context) {
        super(value, context);
    }
}
