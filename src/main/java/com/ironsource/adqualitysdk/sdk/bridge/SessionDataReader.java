/*
 * Reads the object under the given key and wraps it in SessionData; a missing or non-object field
 * passes optJSONObject's null to the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SessionDataReader implements JsonUtils.JsonFieldReader {
    SessionDataReader() {}

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new SessionData(json.optJSONObject(key));
    }
}
