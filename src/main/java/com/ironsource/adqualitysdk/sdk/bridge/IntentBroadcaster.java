/*
 * Sends a JSON payload as a local broadcast by putting its string form into an Intent extra and
 * posting it through the LocalBroadcaster for the given context. The static initializer calls
 * initKeys first, so the key fields are set before anything else in the class runs. decodeText is
 * a separate character decoder that mixes a rolling four-slot state with those key fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class IntentBroadcaster {
    private static char decodeMask;
    private static int flowSeed;
    private static int decodeKey;
    private static long decodeSeed;
    private static Map<String, Object> objectValues;
    private static Map<String, Integer> intValues;
    private static Map<String, Integer> extraIntValues;
    private static int flowState;

    static {
        flowState = 1;
        initKeys();
        objectValues = new HashMap<>();
        intValues = new HashMap<>();
        extraIntValues = new HashMap<>();
        flowState = (flowSeed + 63) % 128;
    }

    public static void broadcast(Context context, String action, JSONObject payload, Object... args) {
        // payload must be non-null because toString is called on it directly; the extra key is the
        // shared constant StringConstants.stringValue46.
        Intent intent = new Intent(action).putExtra(StringConstants.stringValue46, payload.toString());
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        flowState = (flowSeed + 123) % 128;
    }

    /**
     * first and second must each hold at least four chars, since slots are addressed modulo 4, and
     * encoded must be non-null; mask is XORed into slot 0 of the state copy and shift is added to
     * slot 2 of the carry copy before decoding.
     */
    private static String decodeText(String first, String second, int shift, String encoded, char mask) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] secondChars = second != null ? second.toCharArray() : null;
        char[] firstChars = first != null ? first.toCharArray() : null;
        synchronized (CipherState.monitor) {
            char[] state = firstChars.clone();
            char[] carry = secondChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = encodedChars.length;
            char[] result = new char[length];
            CipherState.cursor = 0;
            while (CipherState.cursor < length) {
                int carryIndex = (CipherState.cursor + 2) % 4;
                int targetIndex = (CipherState.cursor + 3) % 4;
                // For cursor 0 the carry index is 2 and the target is 3, so state[0] and carry[2]
                // yield the new state[3] and carry[3], and that state[3] then masks encoded char
                // 0.
                CipherState.pending = (char) ((state[CipherState.cursor % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = CipherState.pending;
                int position = CipherState.cursor;
                char encodedChar = encodedChars[CipherState.cursor];
                result[position] = (char) (state[targetIndex] ^ encodedChar ^ decodeSeed ^ decodeKey ^ decodeMask);
                CipherState.cursor++;
            }
            return new String(result);
        }
    }

    static void initKeys() {
        decodeSeed = 0L;
        decodeKey = -569521971;
        decodeMask = '\0';
    }
}
