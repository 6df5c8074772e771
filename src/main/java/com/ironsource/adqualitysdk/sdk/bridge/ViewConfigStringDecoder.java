/*
 * Acts as a BinaryExpression3 operator whose checkFlag accepts zero and positive values and whose
 * decodeString rebuilds a string from a static table. decodeString builds five arguments from
 * ViewConfiguration, KeyEvent and TextUtils values combined with constants. decodeChars turns
 * these into characters chained one after another, keeping its loop state in ScratchState's shared
 * static fields under ScratchState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * 二元表达式。checkFlag 对非负参数返回 true，decodeString 从字节表（或短整型表）中逐字符解码出字符串。
 */
public final class ViewConfigStringDecoder extends BinaryExpression3 {
    /**
     * byteTable takes precedence; shortTable is read only when byteTable is null.
     */
    private static byte[] byteTable;
    private static int lengthKey;
    private static int xorKey;
    private static int stateIndex;
    private static int offsetKey;
    private static short[] shortTable;
    private static int stateCounter;
    static {
        ViewConfigStringDecoder.stateIndex = 1;
        ViewConfigStringDecoder.stateCounter = 0;
        ViewConfigStringDecoder.offsetKey = 332757684;
        ViewConfigStringDecoder.xorKey = 745013558;
        ViewConfigStringDecoder.lengthKey = 62;
        ViewConfigStringDecoder.byteTable = new byte[] { (byte) -105, (byte) 0 };
        ViewConfigStringDecoder.shortTable = null;
    }
    public ViewConfigStringDecoder(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    final boolean checkFlag(final int n) {
        // Returns true for n >= 0 and false only for negative n; the parity branch never changes
        // which value is returned.
        final int stateCounter = ViewConfigStringDecoder.stateCounter + 123;
        ViewConfigStringDecoder.stateIndex = stateCounter % 0x80;
        if(stateCounter % 2 == 0) {
            int length = ((Object[]) null).length;
            if(n < 0) {
                return false;
            }
        }
        else if(n < 0) {
            return false;
        }

        final int stateIndex = ViewConfigStringDecoder.stateIndex + 79;
        ViewConfigStringDecoder.stateCounter = stateIndex % 0x80;
        return true;
    }

    private static String decodeChars(int n, int n1, byte b, int n2, short s) {
        String s1;
        synchronized(ScratchState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // lengthKey shifts the encoded length. A result of exactly -1 means the real length is
            // stored at table index offsetKey + n2, and that stored value is itself shifted by
            // lengthKey.
            int length = n + ViewConfigStringDecoder.lengthKey;
            boolean fromTable = length == -1;
            // 长度为 -1 时，实际长度从表中读取
            if(fromTable) {
                if(ViewConfigStringDecoder.byteTable != null) {
                    length = (byte)(ViewConfigStringDecoder.byteTable[ViewConfigStringDecoder.offsetKey + n2] + ViewConfigStringDecoder.lengthKey);
                }
                else {
                    length = (short)(ViewConfigStringDecoder.shortTable[ViewConfigStringDecoder.offsetKey + n2] + ViewConfigStringDecoder.lengthKey);
                }
            }

            // A zero or negative length yields an empty string. Otherwise the result has exactly
            // length characters: the first comes from n1 + xorKey, and each later one is the
            // previous character plus a table term.
            if(length > 0) {
                // Table reads run backward from this index. With length 4 and no sentinel, the
                // loop reads offsetKey + n2 + 2, then + 1, then + 0. With the sentinel, the extra
                // 1 keeps the length entry at offsetKey + n2 from being read as data.
                ScratchState.offset = n2 + length - 2 + ViewConfigStringDecoder.offsetKey + (fromTable ? 1 : 0);
                ScratchState.flagByte = b;
                ScratchState.delimiterChar = (char)(n1 + ViewConfigStringDecoder.xorKey);
                stringBuilder.append(ScratchState.delimiterChar);
                ScratchState.separatorChar = ScratchState.delimiterChar;
                for(ScratchState.frameCount = 1; ScratchState.frameCount < length; ++ScratchState.frameCount) {
                    if(ViewConfigStringDecoder.byteTable != null) {
                        byte b1 = ViewConfigStringDecoder.byteTable[ScratchState.offset--];
                        // The byte cast wraps b1 + s into -128..127 before the XOR with b, and the
                        // char cast then wraps the sum into 0..65535.
                        ScratchState.delimiterChar = (char)(ScratchState.separatorChar + ((byte)(b1 + s) ^ ScratchState.flagByte));
                    }
                    else {
                        short s2 = ViewConfigStringDecoder.shortTable[ScratchState.offset--];
                        ScratchState.delimiterChar = (char)(ScratchState.separatorChar + ((short)(s2 + s) ^ ScratchState.flagByte));
                    }

                    stringBuilder.append(ScratchState.delimiterChar);
                    ScratchState.separatorChar = ScratchState.delimiterChar;
                }
            }

            s1 = stringBuilder.toString();
        }

        return s1;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    public final String decodeString() {
        final int stateCounter = ViewConfigStringDecoder.stateCounter + 3;
        ViewConfigStringDecoder.stateIndex = stateCounter % 0x80;
        // Each argument combines a constant with a platform value, so the decoded text depends on
        // those calls' results. intern returns the pooled instance for equal strings.
        String s = ViewConfigStringDecoder.decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) - 60, -745013497 - (byte)KeyEvent.getModifierMetaStateMask(), (byte)(TextUtils.indexOf("", '0', 0, 0) + 61), -332757684 - (ViewConfiguration.getWindowTouchSlop() >> 8), (short)((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44)).intern();
        final int stateIndex = ViewConfigStringDecoder.stateCounter + 67;
        ViewConfigStringDecoder.stateIndex = stateIndex % 0x80;
        return s;
    }
}
