/*
 * Turns the string stored under a JSON key into an activity filter by passing it to
 * ActivityFilter.JsonParser.fromString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ActivityFilterReader
        implements JsonUtils.JsonFieldReader
{
    @Override
    public final Object readValue(JSONObject object, String key)
    {
        return ActivityFilter.JsonParser.fromString(object.optString(key));
    }
}
