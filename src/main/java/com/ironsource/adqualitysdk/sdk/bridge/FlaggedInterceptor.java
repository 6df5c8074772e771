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
        result.setReturned(true);
        return result;
    }

    @Override
    public final String toString() {
        String s = decodeBytes(false, new int[]{}, "").intern();
        if (getInner() != null)
            return s + super.toString();
        else return s;
    }

    private static String decodeBytes(boolean reverseOrder, int[] params, String s) 
    {
        byte[] input;
        try {
            input = s != null ? s.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (DecodeState2.lock) 
        {
            int start = params[0];
            int length = params[1];
            int subtractAmount = params[2];
            int shiftAmount = params[3];
            char[] result = new char[length];
            System.arraycopy(encodedChars, start, result, 0, length);
            if (input != null) 
            {
                char[] processed = new char[length];
                char previousValue = 0;
                for (DecodeState2.index = 0; DecodeState2.index < length; DecodeState2.index++) 
                {
                    if (input[DecodeState2.index] == 1) 
                    {
                        processed[DecodeState2.index] = (char) ((result[DecodeState2.index] << 1) + 1 - previousValue);
                    } 
                    else 
                    {
                        processed[DecodeState2.index] = (char) ((result[DecodeState2.index] << 1) - previousValue);
                    }
                    previousValue = processed[DecodeState2.index];
                }
                result = processed;
            }
            if (shiftAmount > 0) 
            {
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - shiftAmount, shiftAmount);
                System.arraycopy(temp, shiftAmount, result, 0, length - shiftAmount);
            }
            if (reverseOrder) 
            {
                char[] reversed = new char[length];
                for (DecodeState2.index = 0; DecodeState2.index < length; DecodeState2.index++) 
                {
                    reversed[DecodeState2.index] = result[length - DecodeState2.index - 1];
                }
                result = reversed;
            }
            if (subtractAmount > 0) 
            {
                for (DecodeState2.index = 0; DecodeState2.index < length; DecodeState2.index++) 
                {
                    result[DecodeState2.index] = (char) (result[DecodeState2.index] - params[2]);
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
