/*
 * Expression node that carries one fixed value and returns it, wrapped in a fresh Result, on every
 * evaluation without reading the scope or context. Equality and hashing go by runtime class and
 * value, so each typed subclass matches only its own kind.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Literal<T> extends Expression
{
    private T value;

    public Literal(T value, ExpressionContext context) {
        super(context);
        this.value = value;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        return new Result(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf renders a null value as the text null.
        String text = String.valueOf(this.value);
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            Literal literal = (Literal)other;
            T ownValue = this.value;
            Object otherValue = literal.value;
            boolean result;
            // Two null values count as equal, which agrees with hashCode returning 0 for null.
            if (ownValue != null) {
                result = ownValue.equals(otherValue);
            } else {
                result = otherValue == null;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        T ownValue = this.value;
        return ownValue != null ? ownValue.hashCode() : 0;
    }
}
