/*
 * Reads one JSONArray element as a string with optString and returns the pooled instance of it
 * from StringPool.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonStringArrayMapper implements JsonUtils.JsonItemReader {
    @Override
    public final Object readItem(JSONArray array, int index) {
        return StringPool.internString(array.optString(index));
    }
}
