/*
 * Literal expression that evaluates to its fixed Long value through the shared Literal behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongLiteral extends Literal<Long> {
    public LongLiteral(Long value, ExpressionContext context) {
        super(value, context);
    }
}
