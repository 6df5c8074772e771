package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class IdentifierExpression extends Expression {
    private static char gridSize = '\u0004';
    private static char[] alphabet = {};
    private String name;

    public IdentifierExpression(String name, ExpressionContext context) {
        super(context);
        this.name = StringPool.internString(name);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        try {
            return new Result(scope.get(getName()));
        } catch (Exception e) {
            CommandHandler handler = context.findCommand(getName());
            if (handler != null) {
                return new Result(handler);
            }
            ErrorLogger.logError(context.getLogTag(), new StringBuilder()
                    .append(decode((byte) (84 - Color.blue(0)), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28).intern())
                    .append(this).append(location()).toString(), e);
            return new Result((Object) null);
        }
    }

    @Override
    public final String toString() {
        return getName();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj != this ? 'R' : '.') == '.') {
            return true;
        }
        if ((obj != null ? '\\' : '6') == '6') {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        IdentifierExpression identifierExpression = (IdentifierExpression) obj;
        return this.name.equals(identifierExpression.name);
    }

    @Override
    public final int hashCode() {
        if (this.name == null) {
            return 0;
        }
        return this.name.hashCode();
    }

    // Decodes an obfuscated string constant by character pairs on a square grid.
    private static String decode(byte offset, String encoded, int length) {
        char[] cs = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState3.lock) {
            char[] table = alphabet;
            char c = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (cs[length] - offset);
            }
            if (length > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < length) {
                    DecodeState3.charA = cs[DecodeState3.index];
                    DecodeState3.charB = cs[DecodeState3.index + 1];
                    if (DecodeState3.charA == DecodeState3.charB) {
                        out[DecodeState3.index] = (char) (DecodeState3.charA - offset);
                        out[DecodeState3.index + 1] = (char) (DecodeState3.charB - offset);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / c;
                        DecodeState3.colA = DecodeState3.charA % c;
                        DecodeState3.rowB = DecodeState3.charB / c;
                        DecodeState3.colB = DecodeState3.charB % c;
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + c - 1) % c;
                            DecodeState3.rowB = (DecodeState3.rowB + c - 1) % c;
                            int first = DecodeState3.rowA * c + DecodeState3.colA;
                            int second = DecodeState3.rowB * c + DecodeState3.colB;
                            out[DecodeState3.index] = table[first];
                            out[DecodeState3.index + 1] = table[second];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + c - 1) % c;
                            DecodeState3.colB = (DecodeState3.colB + c - 1) % c;
                            int first = DecodeState3.rowA * c + DecodeState3.colA;
                            int second = DecodeState3.rowB * c + DecodeState3.colB;
                            out[DecodeState3.index] = table[first];
                            out[DecodeState3.index + 1] = table[second];
                        } else {
                            int first = DecodeState3.rowA * c + DecodeState3.colB;
                            int second = DecodeState3.rowB * c + DecodeState3.colA;
                            out[DecodeState3.index] = table[first];
                            out[DecodeState3.index + 1] = table[second];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
