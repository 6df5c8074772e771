package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AvFactory implements JsonUtils.JsonFieldReader {
    AvFactory() {}

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new SessionData(json.optJSONObject(key));
    }
}
