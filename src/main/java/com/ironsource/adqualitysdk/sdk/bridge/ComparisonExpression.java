/*
 * Base for comparison nodes. evaluate first tries a numeric comparison of both values' text, and
 * falls back to string or object matching only when that attempt throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryExpression2 {
    public ComparisonExpression(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        Object leftValue = left().resolve(scope, context).getValue();
        Object rightValue = right().resolve(scope, context).getValue();
        try {
            // Parsing via toString lets an Integer 2 and a Double 2.0 compare as equal. A null
            // value or non-numeric text throws here and goes to the fallback.
            return new Result(matchesComparison(new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()))));
        } catch (Exception e) {
            // '6' is 54, so this branch is taken only when both values are Strings; anything else,
            // including null, goes to matchesObjects.
            if ((leftValue instanceof String ? '6' : '2') == 54 && (rightValue instanceof String ? '6' : 19) == '6') {
                return new Result(matchesStrings((String) leftValue, (String) rightValue));
            }
            return new Result(matchesObjects(leftValue, rightValue));
        }
    }

    abstract boolean matchesComparison(int result);

    abstract boolean matchesStrings(String str1, String str2);

    abstract boolean matchesObjects(Object obj1, Object obj2);
}
