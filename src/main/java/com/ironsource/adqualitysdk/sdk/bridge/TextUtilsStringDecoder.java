/*
 * Acts as a BinaryExpression3 operator whose checkFlag accepts only negative values and whose
 * decodeString rebuilds a short string with decodeWithKey. decodeWithKey XORs each input character
 * with its index times a key and with keyMask. It runs under CipherState.lock because the key and
 * loop index are kept in CipherState's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * 二元表达式。checkFlag 对负参数返回 true，decodeString 通过按位异或解码出字符串。
 */
public final class TextUtilsStringDecoder extends BinaryExpression3 {
    private static int stateIndex;
    private static int stateCounter;
    private static long keyMask;
    static {
        TextUtilsStringDecoder.stateIndex = 1;
        TextUtilsStringDecoder.stateCounter = 0;
        TextUtilsStringDecoder.keyMask = 1616708016029997795L;
    }
    public TextUtilsStringDecoder(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    final boolean checkFlag(final int n) {
        // Returns true only for n below zero; zero and positive values return false on either
        // parity branch.
        final int stateCounter = TextUtilsStringDecoder.stateCounter + 21;
        TextUtilsStringDecoder.stateIndex = stateCounter % 0x80;
        if(stateCounter % 2 == 0) {
            int length = ((Object[]) null).length;
            if(n >= 0) {
                return false;
            }
        }
        else if(n >= 0) {
            return false;
        }

        final int stateIndex = TextUtilsStringDecoder.stateIndex + 23;
        TextUtilsStringDecoder.stateCounter = stateIndex % 0x80;
        final int stateIndex2 = TextUtilsStringDecoder.stateIndex + 113;
        TextUtilsStringDecoder.stateCounter = stateIndex2 % 0x80;
        return true;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    public final String decodeString() {
        final int stateCounter = TextUtilsStringDecoder.stateIndex + 49;
        TextUtilsStringDecoder.stateCounter = stateCounter % 0x80;
        // The parity of stateCounter selects which key expression is passed; both branches decode
        // the same input string.
        String s = stateCounter % 2 == 0 ? TextUtilsStringDecoder.decodeWithKey("\u9ADF", TextUtils.indexOf("", '0') + 48612).intern() : TextUtilsStringDecoder.decodeWithKey("\u9ADF", TextUtils.indexOf("", 'e') * 48612).intern();
        final int stateCounter2 = TextUtilsStringDecoder.stateIndex + 81;
        TextUtilsStringDecoder.stateCounter = stateCounter2 % 0x80;
        if(stateCounter2 % 2 != 0) {
            ((TextUtilsStringDecoder) null).superHashCode();
        }

        return s;
    }

    private static String decodeWithKey(String s, int n) {
        char[] cArray = s != null ? s.toCharArray() : null;
        String s1;
        synchronized(CipherState.lock) {
            CipherState.keyValue = n;
            char[] cArray1 = new char[cArray.length];
            CipherState.charIndex = 0;
            while(CipherState.charIndex < cArray.length) {
                // The char cast keeps only the low 16 bits, so only the low 16 bits of keyMask and
                // of index * key matter. At index 0 the key term is zero, so the first character
                // depends on keyMask alone; the output length always equals the input length.
                cArray1[CipherState.charIndex] = (char)(int)(cArray[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ TextUtilsStringDecoder.keyMask);
                ++CipherState.charIndex;
            }

            s1 = new String(cArray1);
        }

        return s1;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
