/*
 * A string literal whose value goes through StringPool.internString before the Literal base stores
 * it, and whose text form places the base class text between two decoded pieces.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ThreadTaggedString extends Literal<String> {
    private static long decodeKey = -2310615139284856471L;

    public ThreadTaggedString(String value, ExpressionContext context) {
        super(StringPool.internString(value), context);
    }

    @Override
    public final String toString() {
        // The two keys sit the same distance, the thread id shifted right by 22, above and below
        // 28621.
        String s = decodeString("", (android.os.Process.myTid() >> 22) + 28621).intern() +
                super.toString() +
                decodeString("", 28621 - (android.os.Process.myTid() >> 22)).intern();
        return s;
    }

    /**
     * XORs each character with its index times the key and with decodeKey, keeping only the low 16
     * bits after the cast; at index 0 only decodeKey's low bits change the character.
     */
    private static String decodeString(String s, int PRIME_KEY) 
    {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (CipherState.lock) 
        {
            CipherState.keyValue = PRIME_KEY;
            char[] buffer = new char[chars.length];
            for (CipherState.charIndex = 0; CipherState.charIndex < chars.length; CipherState.charIndex++) 
            {
                buffer[CipherState.charIndex] = (char) (chars[CipherState.charIndex] ^ (CipherState.charIndex * CipherState.keyValue) ^ decodeKey);
            }
            return new String(buffer);
        }
    }
}
