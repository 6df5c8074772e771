/*
 * Converts one JSON array element into an ad type for array readers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeFactory implements JsonUtils.JsonItemReader {
    @Override
    public final Object readItem(JSONArray array, int index) {
        // optInt yields 0 when the element is missing or not a number, so such entries become
        // whatever ad type fromInt maps 0 to.
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
