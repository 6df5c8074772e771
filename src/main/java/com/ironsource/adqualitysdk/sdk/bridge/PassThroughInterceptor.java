/*
 * A no-op expression that yields an empty Result whatever scope or context it is given.
 * getInstance hands out one shared instance. Its text form comes from decodeString, which relies
 * on the decodeKey set by the static initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class PassThroughInterceptor extends Expression {
    public PassThroughInterceptor() {
        super(ExpressionContext.from("", -1));
    }

    /**
     * Static fields and blocks run in source order, so INSTANCE is built before initKey runs; the
     * constructor does not read decodeKey.
     */
    private static PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    public static synchronized PassThroughInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public final Result evaluate(Scope scope, BridgeContext context) {
        return new Result(null); /* always gives no result */
    }

    @Override
    public final String toString() {
        String s = decodeString("", ExpandableListView.getPackedPositionType(0)).intern();
        return s;
    }

    static {
        initKey();
    }

    private static String decodeString(String s, int xorKey) 
    {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (DecodeState.lock) 
        {
            chars = DecodeState.permute(decodeKey, chars, xorKey);
            DecodeState.index = 4;
            while (DecodeState.index < chars.length) 
            {
                DecodeState.offset = DecodeState.index - 4;
                chars[DecodeState.index] = (char) (chars[DecodeState.index] ^ chars[DecodeState.index % 4] ^ DecodeState.offset * decodeKey);
                DecodeState.index += 1;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    static void initKey() {
        decodeKey = -3029269292765334370L;
    }
    /**
     * Must stay without an initializer: one here would run after the static block above and
     * overwrite the key set by initKey.
     */
    private static long decodeKey;
}
