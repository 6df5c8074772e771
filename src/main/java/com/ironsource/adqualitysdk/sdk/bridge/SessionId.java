/*
 * Gives a session a string identifier. The constructor builds a default from a decoded prefix plus
 * a random UUID with a decoded substring removed from it. getSessionId prefers an identifier
 * stored in the session data under a decoded key and falls back to that default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionId extends SessionBase {
    private final String sessionId;
    private static int index = 1;
    private static int state;
    private static long key = 3575711150438680490L;

    public SessionId(SessionConfig description) {
        // A new UUID is made for each instance, so two sessions get different defaults even when
        // the session data is the same.
        sessionId = decodeString("", (53549- (android.os.Process.myPid() >> 22))).intern() + UUID.randomUUID().toString().replace(decodeString("", TextUtils.lastIndexOf("", '0', 0,0 )+7370).intern(), "");
        init(description);
    }

    public final String getSessionId() {
        state = (index + 97) % 128;
        JSONObject sessionData;
        String idKey;
        boolean isEven = state % 2 == 0;
        if (isEven) {
            sessionData = getSessionData();
            idKey = decodeString("", (14983+(ViewConfiguration.getDoubleTapTimeout()>>16))).intern();
        } else {
            sessionData = getSessionData();
            idKey = decodeString("", 28010/((ViewConfiguration.getDoubleTapTimeout())+101)).intern();
        }
        // optString returns the constructor-built identifier when the session data has no entry
        // under this key.
        return sessionData.optString(idKey, sessionId);
    }

    /**
     * XORs char i with i * len and with key, cut to 16 bits by the char cast. Here len is a
     * multiplier, and the output has as many chars as the input. For example, i = 0 gives data[0]
     * ^ key, and i = 2 gives data[2] ^ 2 * len ^ key. CipherState's fields are shared statics, so
     * the lock keeps concurrent decodes apart.
     */
    private static String decodeString(String str, int len) {
        char[] data = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.CipherState.lock) {
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.keyValue = len;
            char[] out = new char[data.length];
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex = 0;
            while (com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex < data.length) {
                out[com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex] =
                        (char) (data[com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex]
                                ^ (com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex
                                        * com.ironsource.adqualitysdk.sdk.bridge.CipherState.keyValue)
                                ^ key);
                com.ironsource.adqualitysdk.sdk.bridge.CipherState.charIndex++;
            }
            result = new String(out);
        }
        return result;
    }
}
