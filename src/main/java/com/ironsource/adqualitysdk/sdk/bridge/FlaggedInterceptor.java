/*
 * Wraps another expression so that whatever it produces is marked as a return, which makes an
 * enclosing InterceptorChain skip its later steps. process runs the wrapped expression through the
 * superclass and then sets the returned flag on that same Result. toString puts a label built by
 * decodeBytes in front of the inner expression's text when there is an inner expression.
 * decodeBytes does its work under a shared lock because its loop counter is a static field of
 * TableSliceDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class FlaggedInterceptor extends WrappedExpression {
    private static char[] encodedChars = {};

    public FlaggedInterceptor(Expression inner) {
        super(inner);
    }

    @Override
    public final Result process(Scope scope, BridgeContext context) {
        Result result = super.process(scope, context);
        // The flag is set on the inner result object itself, so its value and any other flags are
        // kept and only the returned marker is added.
        result.setReturned(true);
        return result;
    }

    @Override
    public final String toString() {
        String s = decodeBytes(false, new int[]{}, "").intern();
        // Without an inner expression only the label is returned; otherwise the superclass text
        // follows it.
        if (getInner() != null)
            return s + super.toString();
        else return s;
    }

    /**
     * Builds a string from a slice of encodedChars, with params holding start, length, subtract
     * amount and rotate amount in that order; each byte of s acts as a one-bit flag for the
     * character at the same position.
     */
    private static String decodeBytes(boolean reverseOrder, int[] params, String s) 
    {
        byte[] input;
        try {
            input = s != null ? s.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // Every loop below counts with the static TableSliceDecodeState.index, so two threads
        // decoding at once would overwrite each other's position without this lock.
        synchronized (TableSliceDecodeState.lock) 
        {
            int start = params[0];
            int length = params[1];
            int subtractAmount = params[2];
            int shiftAmount = params[3];
            char[] result = new char[length];
            // start plus length must lie inside encodedChars, or arraycopy throws.
            System.arraycopy(encodedChars, start, result, 0, length);
            if (input != null) 
            {
                char[] processed = new char[length];
                char previousValue = 0;
                // Each character becomes twice its slice value, plus one when its flag byte is 1,
                // minus the previous output character. For slice 3,5 with flags 1,0 this gives
                // 3*2+1-0=7 and then 5*2-7=3. input needs at least length bytes.
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) 
                {
                    if (input[TableSliceDecodeState.index] == 1) 
                    {
                        processed[TableSliceDecodeState.index] = (char) ((result[TableSliceDecodeState.index] << 1) + 1 - previousValue);
                    } 
                    else 
                    {
                        processed[TableSliceDecodeState.index] = (char) ((result[TableSliceDecodeState.index] << 1) - previousValue);
                    }
                    previousValue = processed[TableSliceDecodeState.index];
                }
                result = processed;
            }
            // Rotates left by shiftAmount: with length 5 and shift 2, abcde becomes cdeab; a
            // shiftAmount above length makes arraycopy throw.
            if (shiftAmount > 0) 
            {
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - shiftAmount, shiftAmount);
                System.arraycopy(temp, shiftAmount, result, 0, length - shiftAmount);
            }
            // Reversing runs after rotating, so swapping these two blocks would change the output.
            if (reverseOrder) 
            {
                char[] reversed = new char[length];
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) 
                {
                    reversed[TableSliceDecodeState.index] = result[length - TableSliceDecodeState.index - 1];
                }
                result = reversed;
            }
            // Subtraction is the last step and applies to every character, reading the amount
            // straight from params[2].
            if (subtractAmount > 0) 
            {
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) 
                {
                    result[TableSliceDecodeState.index] = (char) (result[TableSliceDecodeState.index] - params[2]);
                }
            }
            return new String(result);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
