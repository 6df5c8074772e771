package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

public final class WhileChain extends Interceptor {
    private static int stateLow = 0;
    private static int stateHigh = 1;
    private static long cursor = 0;
    private static int counter = 0;
    private static char mask = '\u354a';
    private Expression condition;
    private Interceptor next;
    
    public WhileChain(Expression condition, Interceptor next) {
        this.condition = condition;
        this.next = next;
    }

    @Override
    public final Result process(Scope scope, BridgeContext context) {
        while (condition.resolve(scope, context).isTruthy()) {
            int next1 = stateLow;
            stateHigh = (next1 + 31) % 128;
            Result nextResult;
            if ((next1 + 31) % 2 == 0) {
                nextResult = next.process(scope, context);
                boolean stop = nextResult.isBreak();
                try {
                    ((WhileChain) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
                if (stop) {
                    break;
                }
            } else {
                nextResult = next.process(scope, context);
                if (nextResult.isBreak()) {
                    break;
                }
            }
            int next2 = stateLow;
            stateHigh = (next2 + 49) % 128;
            if (nextResult.isReturn()) {
                return nextResult;
            }
        }
        Result result = new Result(null);
        int next3 = stateHigh;
        stateLow = (next3 + 15) % 128;
        return result;
    }

    @Override
    public final String toString() {
        String decode = decodePair("", "\u0000\u0000\u0000\u0000",
                -1390024343 - TextUtils.getOffsetBefore("", 0), "",
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Expression expression = condition;
        StringBuilder sb = new StringBuilder();
        sb.append(decode.intern());
        sb.append(expression);
        sb.append(decodePair("", "\u0000\u0000\u0000\u0000", Gravity.getAbsoluteGravity(0, 0), "",
                (char) (19311 + (ViewConfiguration.getTouchSlop() >> 8))).intern());
        sb.append(next);
        String sb2 = sb.toString();
        int count = stateLow;
        stateHigh = (count + 49) % 128;
        return sb2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int next1 = stateLow;
            stateHigh = (next1 + 51) % 128;
            return true;
        }
        if (o != null) {
            int next2 = stateHigh;
            stateLow = (next2 + 107) % 128;
            if (getClass() == o.getClass()) {
                WhileChain whileChain = (WhileChain) o;
                Expression expression = condition;
                if (expression == null ? whileChain.condition != null : !expression.equals(whileChain.condition)) {
                    return false;
                }
                Interceptor interceptor = next;
                Interceptor interceptor2 = whileChain.next;
                if (interceptor != null) {
                    return interceptor.equals(interceptor2);
                }
                if (interceptor2 == null) {
                    int next3 = stateLow;
                    stateHigh = (next3 + 85) % 128;
                    return true;
                }
                return false;
            }
        }
        int next4 = stateLow;
        stateHigh = (next4 + 11) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        Expression expression = condition;
        int nextHash = 0;
        int conditionHash;
        if (expression != null) {
            int next1 = stateLow;
            stateHigh = (next1 + 25) % 128;
            if ((next1 + 25) % 2 == 0) {
                conditionHash = condition.hashCode();
                try {
                    ((WhileChain) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                conditionHash = condition.hashCode();
            }
        } else {
            int next1 = stateLow;
            stateHigh = (next1 + 11) % 128;
            conditionHash = 0;
        }
        int result = conditionHash * 31;
        if (next == null) {
            int next2 = stateHigh;
            stateLow = (next2 + 79) % 128;
        } else {
            int next3 = stateHigh;
            stateLow = (next3 + 97) % 128;
            nextHash = next.hashCode();
        }
        return result + nextHash;
    }

    // Decodes an obfuscated string constant with a rolling four-char state.
    private static String decodePair(String seedText, String stateText, int offset, String encoded,
                                     char seedMask) {
        char[] decodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = stateText != null ? stateText.toCharArray() : null;
        char[] decryptionKeyChars = seedText != null ? seedText.toCharArray() : null;
        synchronized (KeystreamDecodeState.lock) {
            char[] decryptedChars = decryptionKeyChars.clone();
            char[] clonedKeyChars = keyChars.clone();

            decryptedChars[0] = (char) (seedMask ^ decryptedChars[0]);
            clonedKeyChars[2] += (char) offset;

            int decryptedLength = decodedChars.length;
            char[] finalDecodedString = new char[decryptedLength];
            KeystreamDecodeState.index = 0;

            while (KeystreamDecodeState.index < decryptedLength) {
                int idx1 = (KeystreamDecodeState.index + 2) % 4;
                int idx2 = (KeystreamDecodeState.index + 3) % 4;

                KeystreamDecodeState.prevChar = (char) ((decryptedChars[KeystreamDecodeState.index % 4] * 32718 + clonedKeyChars[idx1]) % 65535);
                clonedKeyChars[idx2] = (char) ((decryptedChars[idx2] * 32718 + clonedKeyChars[idx1]) / 65535);
                decryptedChars[idx2] = KeystreamDecodeState.prevChar;

                finalDecodedString[KeystreamDecodeState.index] = (char) (decryptedChars[idx2]
                        ^ decodedChars[KeystreamDecodeState.index] ^ cursor ^ counter ^ mask);
                KeystreamDecodeState.index++;
            }
            return new String(finalDecodedString);
        }
    }

    // Invoked on a null reference on some paths, which throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
