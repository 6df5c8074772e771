/*
 * Subtracts the right operand from the left using the widest type present: double if either is a
 * Double, long if either is a Long, otherwise int. decodeString produces the operator's text
 * through decodeWithTable, a keystream generator. Its four-slot state and carry arrays are built
 * fresh on each call, while KeystreamDecodeState.lock guards the shared loop index and last state
 * value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

/**
 * 算术运算的减法表达式。根据两个操作数中精度较高的类型（double、long 或 int）执行对应的减法运算。
 */
public final class SubtractionOperator extends ArithmeticExpression {
    private static char charKey;
    private static int stateMid;
    private static long longKey;
    private static int stateIndex;
    private static int stateCounter;
    static {
        SubtractionOperator.stateIndex = 1;
        SubtractionOperator.stateCounter = 0;
        SubtractionOperator.stateMid = 0;
        SubtractionOperator.longKey = 0L;
        SubtractionOperator.charKey = 51648;
    }
    public SubtractionOperator(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ArithmeticExpression
    public final Number compute(Number number, Number number1) {
        int stateCounter = SubtractionOperator.stateIndex + 103;
        SubtractionOperator.stateCounter = stateCounter % 0x80;
        if(!(number instanceof Double)) {
            stateCounter = SubtractionOperator.stateIndex + 35;
            SubtractionOperator.stateCounter = stateCounter % 0x80;
            if(!(number1 instanceof Double)) {
                if(!(number instanceof Long)) {
                    stateCounter = SubtractionOperator.stateCounter + 7;
                    SubtractionOperator.stateIndex = stateCounter % 0x80;
                    if(stateCounter % 2 == 0) {
                        boolean z = number1 instanceof Long;
                        ((SubtractionOperator) null).superHashCode();
                        if(!z) {
                            // int subtraction wraps on overflow, so Integer.MIN_VALUE - 1 yields
                            // Integer.MAX_VALUE.
                            return number.intValue() - number1.intValue();
                        }
                    }
                    else if(!(number1 instanceof Long)) {
                        return number.intValue() - number1.intValue();
                    }
                }

                // Reached when either side is a Long; for example, 5 - 2L gives 3L.
                return number.longValue() - number1.longValue();
            }
        }

        // If either operand is a Double the result is a double, so 5 - 0.5 gives 4.5.
        return number.doubleValue() - number1.doubleValue();
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ArithmeticExpression
    public final String decodeString() {
        final int stateCounter = SubtractionOperator.stateCounter + 3;
        SubtractionOperator.stateIndex = stateCounter % 0x80;
        // The parity of stateCounter selects one of two argument sets. Both pass the same input
        // and initial state strings and differ only in how the key int and seed character are
        // formed.
        return (stateCounter % 2 == 0 ? 0 : 1) == 0 ? SubtractionOperator.decodeWithTable("\uADE6\u2359\u3096\uF09C", "\0\0\0\0", -1776068179 >>> TextUtils.getTrimmedLength(""), "\u7B2F", (char)(((int)((char)39983)) * ExpandableListView.getPackedPositionChild(0L))).intern() : SubtractionOperator.decodeWithTable("\uADE6\u2359\u3096\uF09C", "\0\0\0\0", -1776068179 - TextUtils.getTrimmedLength(""), "\u7B2F", (char)(((int)((char)39983)) - ExpandableListView.getPackedPositionChild(0L))).intern();
    }

    private static String decodeWithTable(String s, String s1, int n, String s2, char c) {
        char[] cArray = s2 != null ? s2.toCharArray() : null;
        char[] cArray2 = s1 != null ? s1.toCharArray() : null;
        char[] cArray3 = s != null ? s.toCharArray() : null;
        String s3;
        synchronized(KeystreamDecodeState.lock) {
            // Cloning makes the per-call edits to the state and carry arrays work on private
            // copies.
            cArray3 = cArray3.clone();
            cArray2 = cArray2.clone();
            // Before the keystream starts, the seed character c is XORed into the first state
            // value and n is added to the third carry value.
            cArray3[0] = (char)(c ^ cArray3[0]);
            cArray2[2] += (char) n;
            int length = cArray.length;
            char[] cArray4 = new char[length];
            for(KeystreamDecodeState.index = 0; KeystreamDecodeState.index < length; ++KeystreamDecodeState.index) {
                int n1 = (KeystreamDecodeState.index + 2) % 4;
                int n2 = (KeystreamDecodeState.index + 3) % 4;
                // The new state value is (state[i % 4] * 32718 + carry[(i + 2) % 4]) mod 65535.
                // The carry for slot (i + 3) % 4 uses that slot's old state value, so it must be
                // computed before the slot is overwritten just after.
                KeystreamDecodeState.prevChar = (char)((cArray3[KeystreamDecodeState.index % 4] * 32718 + cArray2[n1]) % 65535);
                cArray2[n2] = (char)((cArray3[n2] * 32718 + cArray2[n1]) / 65535);
                cArray3[n2] = KeystreamDecodeState.prevChar;
                // Each output character is the new state value XORed with the input character and
                // with longKey, stateMid and charKey. The output length always equals the length
                // of s2.
                cArray4[KeystreamDecodeState.index] = (char)(int)(cArray3[n2] ^ cArray[KeystreamDecodeState.index] ^ SubtractionOperator.longKey ^ SubtractionOperator.stateMid ^ SubtractionOperator.charKey);
            }

            s3 = new String(cArray4);
        }

        return s3;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
