/*
 * Acts as a BinaryExpression3 operator whose checkFlag accepts only positive values and whose
 * decodeString rebuilds a string from a static table. decodeString builds five arguments from
 * SystemClock, KeyEvent and TextUtils results combined with constants, and passes them to
 * decodeChars. decodeChars runs under ScratchState.lock because its loop position and running
 * characters live in ScratchState's shared static fields. The stateIndex and stateCounter fields
 * are advanced modulo 128 by both checkFlag and decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * 二元表达式。checkFlag 对正参数返回 true，decodeString 从字节表（或短整型表）中逐字符解码出字符串。
 */
public final class ClockStringDecoder extends BinaryExpression3 {
    /**
     * Source table for decodeChars. While it is non-null it is always read, so shortTable is used
     * only when byteTable is null.
     */
    private static byte[] byteTable;
    private static int clockKey;
    private static int xorKey;
    private static int stateIndex;
    private static int offsetKey;
    private static short[] shortTable;
    private static int stateCounter;
    static {
        ClockStringDecoder.stateIndex = 1;
        ClockStringDecoder.stateCounter = 0;
        ClockStringDecoder.offsetKey = 107;
        ClockStringDecoder.clockKey = -1086258224;
        ClockStringDecoder.xorKey = 49848151;
        ClockStringDecoder.byteTable = new byte[] { (byte)-106 };
        ClockStringDecoder.shortTable = null;
    }
    public ClockStringDecoder(final Expression expression1, final Expression expression2, final ExpressionContext expressionContext0) {
        super(expression1, expression2, expressionContext0);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BinaryExpression3
    final boolean checkFlag(final int n) {
        // Returns true only for strictly positive n; zero and negative values return false, and
        // the counter updates never change which value is returned.
        if(n > 0) {
            final int stateCounter = ClockStringDecoder.stateCounter + 115;
            ClockStringDecoder.stateIndex = stateCounter % 0x80;
            return true;
        }

        final int stateIndex = ClockStringDecoder.stateIndex + 119;
        ClockStringDecoder.stateCounter = stateIndex % 0x80;
        return false;
    }

    private static String decodeChars(int n, int n1, byte b, int n2, short s) {
        String s1;
        synchronized(ScratchState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // The encoded length n is shifted by offsetKey. A result of exactly -1 is a sentinel
            // meaning the real length is stored in the table at index clockKey + n2.
            int length = n + ClockStringDecoder.offsetKey;
            boolean fromTable = length == -1;
            // 长度为 -1 时，实际长度从表中读取
            if(fromTable) {
                if(ClockStringDecoder.byteTable != null) {
                    // The byte cast wraps the table entry plus offsetKey into -128..127, so a sum
                    // above 127 becomes negative and produces an empty string.
                    length = (byte)(ClockStringDecoder.byteTable[ClockStringDecoder.clockKey + n2] + ClockStringDecoder.offsetKey);
                }
                else {
                    length = (short)(ClockStringDecoder.shortTable[ClockStringDecoder.clockKey + n2] + ClockStringDecoder.offsetKey);
                }
            }

            // A length of zero or less skips all work and returns an empty string; otherwise the
            // output has exactly length characters.
            if(length > 0) {
                // Table reads run backward from this index. With length 3 and no sentinel, the
                // loop reads clockKey + n2 + 1 and then clockKey + n2. When the length came from
                // the table, the extra 1 keeps the length entry itself from being read as data.
                ScratchState.offset = n2 + length - 2 + ClockStringDecoder.clockKey + (fromTable ? 1 : 0);
                ScratchState.flagByte = b;
                ScratchState.delimiterChar = (char)(n1 + ClockStringDecoder.xorKey);
                // The first output character comes from n1 plus xorKey alone, with no table read.
                stringBuilder.append(ScratchState.delimiterChar);
                ScratchState.separatorChar = ScratchState.delimiterChar;
                for(ScratchState.frameCount = 1; ScratchState.frameCount < length; ++ScratchState.frameCount) {
                    if(ClockStringDecoder.byteTable != null) {
                        byte b1 = ClockStringDecoder.byteTable[ScratchState.offset--];
                        // Each later character is the previous character plus the table byte
                        // shifted by s and XORed with b. Because of this chaining, a change in one
                        // entry alters every character after it.
                        ScratchState.delimiterChar = (char)(ScratchState.separatorChar + ((byte)(b1 + s) ^ ScratchState.flagByte));
                    }
                    else {
                        short s2 = ClockStringDecoder.shortTable[ScratchState.offset--];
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
        final int stateCounter = ClockStringDecoder.stateIndex + 47;
        ClockStringDecoder.stateCounter = stateCounter % 0x80;
        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // All five decodeChars arguments combine constants with platform results. intern returns
        // the pooled instance for equal strings, so repeated calls yield the same object.
        String s = ClockStringDecoder.decodeChars((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 109, -49848088 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (byte)(-68 - KeyEvent.getDeadChar(0, 0)), TextUtils.lastIndexOf("", '0', 0) + 1086258225, (short)KeyEvent.getDeadChar(0, 0)).intern();
        final int stateCounter2 = ClockStringDecoder.stateIndex + 73;
        ClockStringDecoder.stateCounter = stateCounter2 % 0x80;
        if(stateCounter2 % 2 == 0) {
            return s;
        }

        ((ClockStringDecoder) null).superHashCode();
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
