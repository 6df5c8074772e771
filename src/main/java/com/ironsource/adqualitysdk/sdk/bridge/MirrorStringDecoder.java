package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 二元表达式。checkFlag 对非正参数返回 true，decodeString 通过字符位移、字符串旋转和反转解码出字符串。
 */
public final class MirrorStringDecoder extends BinaryExpression3 {
    private static int shiftKey;
    private static int stateCounter;
    private static int stateIndex;
    static {
        MirrorStringDecoder.stateIndex = 1;
        MirrorStringDecoder.stateCounter = 0;
        MirrorStringDecoder.shiftKey = 131;
    }
    public MirrorStringDecoder(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    final boolean checkFlag(final int n) {
        final int stateCounter = MirrorStringDecoder.stateIndex + 55;
        MirrorStringDecoder.stateCounter = stateCounter % 0x80;
        if(stateCounter % 2 == 0) {
            if(n > 0) {
                return false;
            }
        }
        else {
            int quotient = 23 / 0;
            if(n > 0) {
                return false;
            }
        }

        final int stateCounter2 = MirrorStringDecoder.stateIndex + 49;
        MirrorStringDecoder.stateCounter = stateCounter2 % 0x80;
        return true;
    }

    private static String decodeShifted(int n, boolean z, int n1, String s, int n2) {
        char[] cArray = s != null ? s.toCharArray() : null;
        String s1;
        synchronized(ShiftState.lock) {
            char[] cArray2 = new char[n2];
            ShiftState.index = 0;
            while(ShiftState.index < n2) {
                ShiftState.tempValue = cArray[ShiftState.index];
                cArray2[ShiftState.index] = (char)((char)((int)(ShiftState.tempValue + ((long)n))));
                cArray2[ShiftState.index] = (char)((char)(((int)cArray2[ShiftState.index]) - MirrorStringDecoder.shiftKey));
                ++ShiftState.index;
            }

            if(n1 > 0) {
                ShiftState.shift = n1;
                char[] cArray1 = new char[n2];
                System.arraycopy(((Object)cArray2), 0, ((Object)cArray1), 0, n2);
                System.arraycopy(((Object)cArray1), 0, ((Object)cArray2), n2 - ShiftState.shift, ShiftState.shift);
                System.arraycopy(((Object)cArray1), ShiftState.shift, ((Object)cArray2), 0, n2 - ShiftState.shift);
            }

            if(z) {
                char[] cArray3 = new char[n2];
                ShiftState.index = 0;
                while(ShiftState.index < n2) {
                    cArray3[ShiftState.index] = cArray2[n2 - ShiftState.index - 1];
                    ++ShiftState.index;
                }

                cArray2 = cArray3;
            }

            s1 = new String(cArray2);
        }

        return s1;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    public final String decodeString() {
        final int stateCounter = MirrorStringDecoder.stateIndex + 59;
        MirrorStringDecoder.stateCounter = stateCounter % 0x80;
        String s = MirrorStringDecoder.decodeShifted((byte)KeyEvent.getModifierMetaStateMask() + 192, false, AndroidCharacter.getMirror('0') - 46, "\u0000\u0001", 1 - MotionEvent.axisFromString("")).intern();
        final int stateCounter2 = MirrorStringDecoder.stateCounter + 23;
        MirrorStringDecoder.stateIndex = stateCounter2 % 0x80;
        if(stateCounter2 % 2 != 0) {
            return s;
        }

        ((MirrorStringDecoder) null).superHashCode();
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
