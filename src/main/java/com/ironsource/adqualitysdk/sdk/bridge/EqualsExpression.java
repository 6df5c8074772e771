/*
 * Implements the equality node on top of the comparison base: numeric results match when compareTo
 * returns 0, two Strings match by content, and any other pair matches only when both are the same
 * reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class EqualsExpression extends ComparisonExpression {
    private static long key = 5370463917356922454L;

    public EqualsExpression(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesComparison(int result) {
        return result == 0;
    }

    @Override
    final boolean matchesStrings(String str1, String str2) {
        return str1.equals(str2);
    }

    @Override
    final boolean matchesObjects(Object o1, Object o2) {
        // This is reference identity, so two distinct objects with equal content are not equal
        // here, while two nulls are.
        return o1 == o2;
    }

    @Override
    public final String describe() {
        // The key passed to the decoder is 41333 minus the platform's key-code lookup for the
        // label.
        return decode("", 41333 - KeyEvent.keyCodeFromString("")).intern();
    }

    // Decodes an obfuscated string constant with an index-dependent XOR.
    private static String decode(String encoded, int keyValue) {
        char[] cs = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            CipherState.keyValue = keyValue;
            char[] out = new char[cs.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < cs.length) {
                // Each char is XORed with its index times keyValue and with the long key; the cast
                // keeps only the low 16 bits, so index 0 is changed by the key alone.
                out[CipherState.charIndex] = (char) (int) (cs[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ key);
                CipherState.charIndex++;
            }
            result = new String(out);
        }
        return result;
    }
}
