/*
 * Implements a postfix decrement on a named variable: it reads the variable, writes back one less
 * into the scope, and returns the value that was read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpression extends Expression {
    private IdentifierExpression identifier;

    public DecrementExpression(IdentifierExpression identifier2, ExpressionContext context) {
        super(context);
        this.identifier = identifier2;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        Result a = this.identifier.resolve(scope, context);
        Number number = a.asNumber();
        // intValue truncates, so a Double 5.7 is stored back as the Integer 4.
        scope.set(this.identifier.getName(), Integer.valueOf(number.intValue() - 1));
        // Returns the pre-decrement Result, so x = 5 evaluates to 5 while the scope now holds 4.
        return a;
    }
}
