/*
 * Callback contract through which a caller is handed one JSON event object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonEventListener {
    void onEventReceived(JSONObject event);
}
