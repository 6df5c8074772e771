/*
 * Base for binary arithmetic nodes: both operands are resolved left first, each is converted to a
 * Number, and subclasses supply compute for their own operator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticExpression extends BinaryExpression2 {
    public ArithmeticExpression(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        Result resolve = left().resolve(scope, context);
        Result resolve2 = right().resolve(scope, context);
        return new Result(compute(resolve.asNumber(), resolve2.asNumber()));
    }

    public abstract Number compute(Number a, Number b);
}
