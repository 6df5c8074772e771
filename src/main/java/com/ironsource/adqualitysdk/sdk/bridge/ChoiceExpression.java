package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * 二元运算的选择表达式。存在类似于条件分支的语法规则，用于运行时基于左侧值的真假，
 * 以判断返回左侧表达式（为真）或右侧表达式（为假）的表达式求值结果。
 */
public final class ChoiceExpression extends BinaryExpression2 {
    private static int stateIndex;
    private static int stateCounter;
    private static char[] charTable;
    static {
        ChoiceExpression.stateIndex = 1;
        ChoiceExpression.stateCounter = 0;
        ChoiceExpression.charTable = new char[] { (char)62, (char)124 };
    }
    public ChoiceExpression(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression2
    public final Result evaluate(Scope scope0, BridgeContext bridgeContext0) {
        Result result0 = this.getLeft().resolve(scope0, bridgeContext0);
        if(!result0.isTrue()) {
            return this.getRight().resolve(scope0, bridgeContext0);
        }

        final int stateCounter = ChoiceExpression.stateIndex + 59;
        ChoiceExpression.stateCounter = stateCounter % 0x80;
        if(stateCounter % 2 != 0) {
            int quotient = 30 / 0;
        }

        final int stateCounter2 = ChoiceExpression.stateCounter + 53;
        ChoiceExpression.stateIndex = stateCounter2 % 0x80;
        return result0;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression2
    public final String decodeString() {
        final int stateCounter = ChoiceExpression.stateCounter + 87;
        ChoiceExpression.stateIndex = stateCounter % 0x80;
        String s = ChoiceExpression.decodeTransform(true, new int[]{0, 2, 0, 1}, "\u0000\u0000").intern();
        final int stateCounter2 = ChoiceExpression.stateCounter + 41;
        ChoiceExpression.stateIndex = stateCounter2 % 0x80;
        return s;
    }

    private static String decodeTransform(boolean z, int[] nArray, String s) {
        try {
            byte[] byteArray = s != null ? s.getBytes("ISO-8859-1") : null;
            String s1;
            synchronized(TableSliceDecodeState.lock) {
                int n = nArray[0];
                int n1 = nArray[1];
                int n3 = nArray[2];
                int n2 = nArray[3];
                char[] cArray = ChoiceExpression.charTable;
                char[] cArray1 = new char[n1];
                System.arraycopy(((Object)cArray), n, ((Object)cArray1), 0, n1);
                if(byteArray != null) {
                    char[] cArray2 = new char[n1];
                    char c = '\u0000';
                    for(TableSliceDecodeState.index = 0; TableSliceDecodeState.index < n1; ++TableSliceDecodeState.index) {
                        if(byteArray[TableSliceDecodeState.index] == 1) {
                            cArray2[TableSliceDecodeState.index] = (char)((int)((((int)cArray1[TableSliceDecodeState.index]) << 1) + 1 - ((int)c)));
                        }
                        else {
                            cArray2[TableSliceDecodeState.index] = (char)((int)((((int)cArray1[TableSliceDecodeState.index]) << 1) - ((int)c)));
                        }

                        c = ((char)((char)cArray2[TableSliceDecodeState.index]));
                    }

                    cArray1 = ((char[])cArray2);
                }

                if(n2 > 0) {
                    char[] cArray3 = new char[n1];
                    System.arraycopy(((Object)cArray1), 0, ((Object)cArray3), 0, n1);
                    System.arraycopy(((Object)cArray3), 0, ((Object)cArray1), n1 - n2, n2);
                    System.arraycopy(((Object)cArray3), n2, ((Object)cArray1), 0, n1 - n2);
                }

                if(z) {
                    char[] cArray4 = new char[n1];
                    for(TableSliceDecodeState.index = 0; TableSliceDecodeState.index < n1; ++TableSliceDecodeState.index) {
                        cArray4[TableSliceDecodeState.index] = (char)((char)cArray1[n1 - TableSliceDecodeState.index - 1]);
                    }

                    cArray1 = ((char[])cArray4);
                }

                if(n3 > 0) {
                    for(TableSliceDecodeState.index = 0; TableSliceDecodeState.index < n1; ++TableSliceDecodeState.index) {
                        cArray1[TableSliceDecodeState.index] = (char)((char)(((int)cArray1[TableSliceDecodeState.index]) - nArray[2]));
                    }
                }

                s1 = new String(cArray1);
            }

            return s1;
        }
        catch(Throwable throwable) {
            throw ChoiceExpression.<RuntimeException>sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
