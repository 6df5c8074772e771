/*
 * Implements a postfix increment. It reads the identifier's current value, stores that value's int
 * part plus one back into the scope under the same name, and returns the value read before the
 * update. For example, x = 5 returns 5 and leaves 6.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * 单目运算的递增表达式。负责将动态变量求值结果转为数字，并执行递增操作后，将其写回动态变量表。
 */
public final class CounterIncrementExpression extends Expression {
    private IdentifierExpression identifier;
    public CounterIncrementExpression(final IdentifierExpression identifierExpression0, ExpressionContext expressionContext0) {
        super(expressionContext0);
        this.identifier = identifierExpression0;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.Expression
    public final Result evaluate(Scope scope0, BridgeContext bridgeContext0) {
        Result result = this.identifier.resolve(scope0, bridgeContext0);
        Number number = result.getNumber();
        // intValue truncates before the add, so 2.7 stores 3, and Integer.MAX_VALUE wraps to
        // Integer.MIN_VALUE.
        scope0.set(this.identifier.getName(), ((int)(number.intValue() + 1)));
        return result;
    }
}
