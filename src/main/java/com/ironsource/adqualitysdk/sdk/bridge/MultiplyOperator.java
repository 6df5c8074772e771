/*
 * Multiplies two numbers in the widest type present (Double, then Long, then int) as the compute
 * step of its arithmetic base. Its symbol comes from a local routine that accepts three kinds of
 * input: ISO-8859-1 bytes, a char array or an int array. Each input is read back to front, offset
 * by shift, looked up in a fixed alphabet and reduced by keyShift. All of this runs under
 * SharedCounters.lock, because the loop counters are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class MultiplyOperator extends ArithmeticExpression {
    public MultiplyOperator(Expression left, Expression right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double) &&
                !(right instanceof Double)) {
            if (!(left instanceof Long) &&
                    !(right instanceof Long)) {
                // int multiplication wraps, e.g. 65536 times 65536 gives 0; 3 times 2.5 instead
                // takes the Double branch and gives 7.5.
                return left.intValue() * right.intValue();
            }
            return left.longValue() * right.longValue();
        }
        return left.doubleValue() * right.doubleValue();
    }
    @Override
    public final String getSymbol() {
        // The shift is 127 while the long-press timeout is below 65536; values and text are null,
        // so only the byte input is supplied.
        String symbol = decodeText(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern();
        return symbol;
    }

    private static String decodeText(int shift, int[] values, String text, String bytes) {
        try {
            byte[] data = (bytes != null
                    ? bytes.getBytes("ISO-8859-1")
                    : null);
            char[] asciis = (text != null
                    ? text.toCharArray()
                    : null);
            // synchronize the decoding process
            synchronized (SharedCounters.lock) {
                char[] alphabet$ = alphabet;
                int shift$ = keyShift;
                // compute the output
                String output;
                // useBytes is checked first, so when both flags are set, as declared, the byte
                // branch runs.
                if (useBytes) {
                    SharedCounters.totalCount = data.length;
                    char[] bytesDecoded = new char[SharedCounters.totalCount];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        // Position p reads the byte at totalCount - 1 - p, so the output comes out
                        // reversed. Bytes from getBytes are signed, -128 to 127, and shift is
                        // added to each before it indexes alphabet; keyShift is then subtracted.
                        bytesDecoded[SharedCounters.pendingCount] = (char) (alphabet$[data[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] + shift] - shift$);
                        SharedCounters.pendingCount++;
                    }
                    output = new String(bytesDecoded);
                } else if (useChars) {
                    SharedCounters.totalCount = asciis.length;
                    char[] asciisDecoded = new char[SharedCounters.totalCount];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        // Unlike the byte branch, the char and int branches subtract shift before
                        // indexing.
                        asciisDecoded[SharedCounters.pendingCount] = (char) (alphabet$[asciis[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] - shift] - shift$);
                        SharedCounters.pendingCount++;
                    }
                    output = new String(asciisDecoded);
                } else {
                    SharedCounters.totalCount = values.length;
                    char[] code = new char[SharedCounters.totalCount];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        code[SharedCounters.pendingCount] = (char) (alphabet$[values[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] - shift] - shift$);
                        SharedCounters.pendingCount++;
                    }
                    output = new String(code);
                }
                return output;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }

    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchecked. The
        // RuntimeException return type only lets callers write throw, so the compiler treats the
        // path as ending.
        throw (T) error;
    }


    private static char[] alphabet = "đ".toCharArray();
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int keyShift = 231;
}
