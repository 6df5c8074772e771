/*
 * Builds an error report from script arguments and hands it to ErrorReporter: a message string, a
 * Throwable, and optionally a JSONObject of extra data and a Boolean flag. The report key joins
 * the environment name, a string decoded by stringAt and the hex hash of the message. stringAt
 * decodes under the CipherState lock, because its index and key live in that shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

public final class ErrorFunctions extends BaseFunctions {

    private static int initWatermark = 1;

    // XOR key used by stringAt.
    private static long initWatermark2 = -7063057791744873072L;

    /**
     * Read to choose which argument positions hold the JSON and the flag.
     */
    private static int callCount;

    public static Object reportError(Environment environment, List<Object> data) {
        boolean z = false;
        String str = getArg(data, 0, String.class);
        // The message must be non-null, since its hashCode is taken; for example "abc" hashes to
        // 96354, which appends "17862".
        String concat = new StringBuilder().append(environment.getName())
                .append(stringAt("", View.getDefaultSize(0, 0) + 28229).intern())
                .append(Integer.toHexString(str.hashCode())).toString();
        Throwable th = getArg(data, 1, Throwable.class);
        // With only a message and a throwable, the report carries no extra data and the flag
        // false.
        if (data.size() > 2) {
            JSONObject jSONObject;
            if (hasArg(data, 2, JSONObject.class)) {
                // With callCount at its default 0, i is 21, which is odd, so the JSON comes from
                // index 2 and the flag needs more than three arguments.
                int i = callCount + 21;
                initWatermark = i % 128;
                boolean hasFlag;
                if (i % 2 == 0) {
                    jSONObject = getArg(data, 3, JSONObject.class);
                    hasFlag = data.size() > 5;
                } else {
                    jSONObject = getArg(data, 2, JSONObject.class);
                    hasFlag = data.size() > 3;
                }
                // The flag is set only when argument 3 is a Boolean; otherwise it stays false.
                if (hasFlag && hasArg(data, 3, Boolean.class)) {
                    int i1 = callCount + 45;
                    initWatermark = i1 % 128;
                    z = (Boolean) (i1 % 2 == 0 ? getArg(data, 4, Boolean.class)
                            : getArg(data, 3, Boolean.class));
                }
            } else {
                // When index 2 is not JSON, it may hold the Boolean flag directly, and no extra
                // data is sent.
                z = hasArg(data, 2, Boolean.class) ? getArg(data, 2, Boolean.class).booleanValue() : z;
                jSONObject = null;
            }
            ErrorReporter.report(environment.getName(), str, concat, th, jSONObject, z);
        } else {
            ErrorReporter.report(environment.getName(), str, concat, th, null, false);
        }
        return null;
    }

    // XOR-decodes each character with its index times the key and the class key.
    private static String stringAt(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            CipherState.keyValue = key;
            char[] decoded = new char[source.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < source.length) {
                // Each output char is the input char XOR index times key XOR the long key, and the
                // char cast keeps only the low 16 bits.
                decoded[CipherState.charIndex] = (char) (int) (source[CipherState.charIndex]
                        ^ CipherState.charIndex * CipherState.keyValue ^ initWatermark2);
                CipherState.charIndex++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
