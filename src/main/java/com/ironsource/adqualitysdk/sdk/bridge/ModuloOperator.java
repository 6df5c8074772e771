/*
 * Computes the remainder of two numbers using the widest type present: double if either side is a
 * Double, else long if either is a Long, else int. decodeString rebuilds the operator's text
 * through decodeDigraph, which treats the static charTable as a grid with modulus rows and
 * columns. decodeDigraph holds DecodeState3.lock because its pair position, rows and columns are
 * kept in DecodeState3's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.Gravity;

/**
 * 算术运算的取模表达式。根据两个操作数中精度较高的类型（double、long 或 int）执行对应的取模运算。
 */
public final class ModuloOperator extends ArithmeticExpression {
    private static char[] charTable;
    private static char modulus;
    private static int stateIndex;
    private static int stateCounter;
    static {
        ModuloOperator.stateIndex = 1;
        ModuloOperator.stateCounter = 0;
        ModuloOperator.modulus = 1;
        ModuloOperator.charTable = new char[] { (char)37 };
    }
    public ModuloOperator(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ArithmeticExpression
    public final Number compute(Number number, Number number1) {
        // The left operand is checked for Double first and the right one after. The integral path
        // runs only when neither side is a Double.
        if(!(number instanceof Double)) {
            int stateCounter = ModuloOperator.stateIndex + 1;
            ModuloOperator.stateCounter = stateCounter % 0x80;
            if(!(number1 instanceof Double)) {
                if(number instanceof Long || number1 instanceof Long) {
                    // Java's % keeps the sign of the dividend, so -7L % 3L gives -1L. A zero
                    // divisor throws ArithmeticException here and in the int case.
                    return number.longValue() % number1.longValue();
                }

                // Any other Number type, such as Short or Byte, lands here and is narrowed with
                // intValue; for example, 7 % 3 gives 1.
                Integer integer0 = number.intValue() % number1.intValue();
                stateCounter = ModuloOperator.stateIndex + 7;
                ModuloOperator.stateCounter = stateCounter % 0x80;
                return integer0;
            }
        }

        // Floating remainder: 7.5 % 2 gives 1.5, and a zero divisor yields NaN instead of
        // throwing.
        return number.doubleValue() % number1.doubleValue();
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ArithmeticExpression
    public final String decodeString() {
        final int stateCounter = ModuloOperator.stateIndex + 125;
        ModuloOperator.stateCounter = stateCounter % 0x80;
        // The parity of stateCounter selects which byte offset and which length expression are
        // passed to decodeDigraph.
        byte b = stateCounter % 2 == 0 ? ((byte)(AndroidCharacter.getMirror('0') + 70)) : ((byte)(AndroidCharacter.getMirror('i') * 22));
        return ModuloOperator.decodeDigraph(b, "\u009B", (stateCounter % 2 == 0 ? Gravity.getAbsoluteGravity(0, 0) + 1 : Gravity.getAbsoluteGravity(0, 0) + 0)).intern();
    }

    // 以 modulus × modulus 的字符表按字符对解码（同列取上一行，同行取前一列，否则交换列）
    private static String decodeDigraph(byte b, String s, int n) {
        // s must hold at least n characters, since every index below n is read.
        char[] cArray = s != null ? s.toCharArray() : null;
        String s1;
        synchronized(DecodeState3.lock) {
            char[] cArray1 = ModuloOperator.charTable;
            char c = ModuloOperator.modulus;
            char[] cArray2 = new char[n];
            // An odd length decodes its last character on its own by subtracting b. The loop then
            // handles the remaining even-length prefix in pairs.
            if(n % 2 != 0) {
                --n;
                cArray2[n] = (char)(cArray[n] - b);
            }

            if(n > 1) {
                DecodeState3.index = 0;
                while(DecodeState3.index < n) {
                    DecodeState3.charA = cArray[DecodeState3.index];
                    DecodeState3.charB = cArray[DecodeState3.index + 1];
                    // A pair of equal characters is never looked up in the grid; both characters
                    // are simply shifted down by b.
                    if(DecodeState3.charA == DecodeState3.charB) {
                        cArray2[DecodeState3.index] = (char)(DecodeState3.charA - b);
                        cArray2[DecodeState3.index + 1] = (char)(DecodeState3.charB - b);
                    }
                    else {
                        // Each character code is split into a row (code / c) and a column (code %
                        // c). For example, with c = 3, codes 4 and 7 give rows 1 and 2, both in
                        // column 1.
                        DecodeState3.rowA = DecodeState3.charA / c;
                        DecodeState3.colA = DecodeState3.charA % c;
                        DecodeState3.rowB = DecodeState3.charB / c;
                        DecodeState3.colB = DecodeState3.charB % c;
                        if(DecodeState3.colA == DecodeState3.colB) {
                            // Adding c - 1 before the modulo steps up one row with wraparound and
                            // keeps the index non-negative. In the c = 3 example, rows 1 and 2
                            // become 0 and 1, so table entries 1 and 4 are output.
                            DecodeState3.rowA = (DecodeState3.rowA + c - 1) % c;
                            DecodeState3.rowB = (DecodeState3.rowB + c - 1) % c;
                            int n1 = DecodeState3.rowA * c + DecodeState3.colA;
                            int n2 = DecodeState3.rowB * c + DecodeState3.colB;
                            cArray2[DecodeState3.index] = cArray1[n1];
                            cArray2[DecodeState3.index + 1] = cArray1[n2];
                        }
                        else if(DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + c - 1) % c;
                            DecodeState3.colB = (DecodeState3.colB + c - 1) % c;
                            int n1 = DecodeState3.rowA * c + DecodeState3.colA;
                            int n2 = DecodeState3.rowB * c + DecodeState3.colB;
                            cArray2[DecodeState3.index] = cArray1[n1];
                            cArray2[DecodeState3.index + 1] = cArray1[n2];
                        }
                        else {
                            // Example with c = 3: codes 1 and 5 sit at (row 0, column 1) and (row
                            // 1, column 2), so they map to table entries 2 and 4.
                            int n1 = DecodeState3.rowA * c + DecodeState3.colB;
                            int n2 = DecodeState3.rowB * c + DecodeState3.colA;
                            cArray2[DecodeState3.index] = cArray1[n1];
                            cArray2[DecodeState3.index + 1] = cArray1[n2];
                        }
                    }

                    DecodeState3.index += 2;
                }
            }

            s1 = new String(cArray2);
        }

        return s1;
    }
}
