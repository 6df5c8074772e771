/*
 * Single-method contract taking a String and a JSONObject and returning a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonProcessor {
    JSONObject process(String event, JSONObject values);
}
