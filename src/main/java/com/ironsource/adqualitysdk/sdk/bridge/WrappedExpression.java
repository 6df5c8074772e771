/*
 * Adapts a single expression to the Interceptor interface. process resolves the wrapped expression
 * and returns its Result, or an empty Result when none was given, and getInner lets package code
 * read the expression back. toString appends a decoded suffix to the expression's text, or shows
 * that suffix alone when there is no expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public class WrappedExpression extends Interceptor {

    private Expression expression;

    public WrappedExpression(Expression expression) {
        this.expression = expression;
    }

    final Expression getInner() {
        return expression;
    }

    @Override
    public Result process(Scope scope, BridgeContext context) {
        if (expression != null) {
            return expression.resolve(scope, context);
        }

        return new Result(null);
    }

    @Override
    public String toString() {
        if (expression != null) {
            return new StringBuilder().append(expression)
                    .append(decode("\u6f23\u7416\u6f18\u5dd7\u4cab", View.MeasureSpec.getSize(0) + 1).intern()).toString();
        } else {
            return decode("\u6f23\u7416\u6f18\u5dd7\u4cab", -TextUtils.indexOf("", '0')).intern();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WrappedExpression that = (WrappedExpression) o;

        // Two wrappers are equal when both hold null or their expressions are equal, which matches
        // hashCode returning 0 for null.
        if (expression != null) {
            return expression.equals(that.expression);
        } else if (that.expression == null) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return expression != null ? expression.hashCode() : 0;
    }

    private static long key = -1826127974092558445L;

    // Decodes an obfuscated string literal; the first four characters of the buffer act as a header.
    private static java.lang.String decode(java.lang.String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] buffer = DecodeState.prepare(key, chars, length);
            // Decoding starts at 4 because the first four buffer characters act as a rotating key
            // that the loop never overwrites. For index 5, offset is 1, so that character is XORed
            // with buffer[1] and the low 16 bits of key.
            DecodeState.index = 4;
            while (DecodeState.index < buffer.length) {
                DecodeState.offset = DecodeState.index - 4;
                buffer[DecodeState.index] = (char) (int) (buffer[DecodeState.index] ^ buffer[DecodeState.index % 4] ^ DecodeState.offset * key);
                DecodeState.index++;
            }
            // The four header characters are dropped from the returned string.
            return new java.lang.String(buffer, 4, buffer.length - 4);
        }
    }
}
