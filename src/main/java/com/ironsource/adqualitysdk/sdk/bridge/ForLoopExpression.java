package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ForLoopExpression extends Interceptor {

    private Expression init;
    private Expression condition;
    private Expression update;
    private Interceptor body;

    public ForLoopExpression(Expression init, Expression condition, Expression update, Interceptor body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public Result process(Scope scope, BridgeContext context) {
        evaluateIfPresent(init, scope, context);
        for (; condition.resolve(scope, context).isTrue(); evaluateIfPresent(update, scope, context)) {
            Result result = body.process(scope, context);
            if (result.isBreak()) {
                break;
            }
            if (result.isReturn()) {
                return result;
            }
        }

        return new Result(null);
    }

    private static Result evaluateIfPresent(Expression expression, Scope scope, BridgeContext context) {
        if (expression != null) {
            return expression.resolve(scope, context);
        }

        return new Result(null);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(decode((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 73), "\u0001\u0002\0\u0005q",
                53 - AndroidCharacter.getMirror('0')).intern());
        if (init != null) {
            stringBuilder.append(init);
        }
        stringBuilder.append(decode((byte) (18 - Color.green(0)), "\u0003\u0004",
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2).intern());
        stringBuilder.append(condition);
        stringBuilder.append(decode((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 18), "\u0003\u0004",
                KeyEvent.keyCodeFromString("") + 2).intern());
        if (update != null) {
            stringBuilder.append(update);
        }
        stringBuilder.append(decode((byte) (Drawable.resolveOpacity(0, 0) + 14), "\0\u0006", Color.alpha(0) + 2).intern());
        stringBuilder.append(body);

        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForLoopExpression that = (ForLoopExpression) o;

        if (init != null ? !init.equals(that.init) : that.init != null) return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null)
            return false;
        if (update != null ? !update.equals(that.update) : that.update != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        int result = init != null ? init.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (update != null ? update.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    private static char key = 3;
    private static char[] alphabet = new char[]{'f', 'o',
            'r', ' ', '(', ';', ')', 'g', 'h',};

    // Decodes an obfuscated string literal pairwise against the character grid.
    private static java.lang.String decode(byte shift, java.lang.String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            char[] table = alphabet;
            char size = key;
            char[] result = new char[length];
            if (length % 2 != 0) {
                --length;
                result[length] = (char) ((char) chars[length] - shift);
            }
            if (length > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < length) {
                    DecodeState3.charA = chars[DecodeState3.index];
                    DecodeState3.charB = chars[DecodeState3.index + 1];
                    if (DecodeState3.charA == DecodeState3.charB) {
                        result[DecodeState3.index] = (char) ((char) DecodeState3.charA - shift);
                        result[DecodeState3.index + 1] = (char) ((char) DecodeState3.charB - shift);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / size;
                        DecodeState3.colA = DecodeState3.charA % size;
                        DecodeState3.rowB = DecodeState3.charB / size;
                        DecodeState3.colB = DecodeState3.charB % size;
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + size - 1) % size;
                            DecodeState3.rowB = (DecodeState3.rowB + size - 1) % size;
                            int first = DecodeState3.rowA * size + DecodeState3.colA;
                            int second = DecodeState3.rowB * size + DecodeState3.colB;
                            result[DecodeState3.index] = (char) table[first];
                            result[DecodeState3.index + 1] = (char) table[second];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + size - 1) % size;
                            DecodeState3.colB = (DecodeState3.colB + size - 1) % size;
                            int first = DecodeState3.rowA * size + DecodeState3.colA;
                            int second = DecodeState3.rowB * size + DecodeState3.colB;
                            result[DecodeState3.index] = (char) table[first];
                            result[DecodeState3.index + 1] = (char) table[second];
                        } else {
                            int first = DecodeState3.rowA * size + DecodeState3.colB;
                            int second = DecodeState3.rowB * size + DecodeState3.colA;
                            result[DecodeState3.index] = (char) table[first];
                            result[DecodeState3.index + 1] = (char) table[second];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            return new java.lang.String(result);
        }
    }
}
