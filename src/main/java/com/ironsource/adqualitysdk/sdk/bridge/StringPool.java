/*
 * Canonicalises strings: the first instance seen for each distinct value is stored, returned for
 * every later equal value, and never removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> cache = new HashMap<>();

    public static String internString(String value) {
        String pooled = cache.get(value);
        if (pooled == null) {
            cache.put(value, value);
        } else {
            value = pooled;
        }

        return value;
    }
}
