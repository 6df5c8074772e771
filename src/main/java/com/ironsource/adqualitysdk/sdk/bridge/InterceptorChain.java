/*
 * Runs a fixed list of interceptors in order as one block and stops early on control flow. process
 * gives each run a fresh child Scope, passes it and the context to each interceptor, and returns
 * the last Result produced. A result marked returned, break or continue ends the loop and goes
 * back to the caller with its flag still set. equals and hashCode compare the member array element
 * by element, and toString places each member's own text between pieces produced by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class InterceptorChain extends Interceptor {
    private static long decodeKey = 441478452100316729L;

    private Interceptor[] interceptors;

    public InterceptorChain(List<Interceptor> interceptors) {
        // The list is copied into an array of exactly its size, so later changes to the list do
        // not affect the chain.
        this.interceptors = new Interceptor[interceptors.size()];
        interceptors.toArray(this.interceptors);
    }

    @Override
    public final Result process(Scope scope, BridgeContext context) {
        // An empty chain returns this empty Result unchanged.
        Result result = new Result(null);
        // A new child Scope is made on every call and shared by all members of that run.
        scope = new Scope(scope);
        for (Interceptor i : interceptors) {
            result = i.process(scope, context);
            if (result.isReturned() || result.isBreakRequested() || result.isContinueRequested()) break;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
        for (Interceptor interceptor : this.interceptors) {
            float fraction = TypedValue.complexToFraction(0, 0f, 0f);
            builder.append(decodeString("", (fraction > 0f ? 1 : fraction == 0f ? 0 : -1) + 1).intern());
            builder.append(interceptor.toString());
            float minVolume = AudioTrack.getMinVolume();
            builder.append(decodeString("", (minVolume > 0f ? 1 : minVolume == 0f ? 0 : -1) + 1).intern());
        }
        return builder.append(decodeString("", 1 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InterceptorChain other = (InterceptorChain) o;

        if (this.interceptors == null) return other.interceptors == null;
        return Arrays.equals(this.interceptors, other.interceptors);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(interceptors);
    }

    /**
     * Permutes the characters using decodeKey and the given key. Each character from position 4 on
     * is then XORed with one of the first four characters and with its offset times decodeKey, and
     * the first four characters are dropped from the output. At position 4 the offset is 0, so
     * only chars[0] is mixed in.
     */
    private static String decodeString(String s, int xorKey) 
    {
        char[] chars = s != null ? s.toCharArray() : null;
        // DecodeState's index and offset are static and are also used by PassThroughInterceptor's
        // decoder, so the lock keeps concurrent calls from corrupting them.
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
}
