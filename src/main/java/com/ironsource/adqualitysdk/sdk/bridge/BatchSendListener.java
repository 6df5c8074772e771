/*
 * Handles each generated event: adds it to EventManager's access$55400 collection, then sends it
 * through access$37400 to the entry access$51900 holds for access$50700. The reply goes to a
 * SendResponseHandler given this listener; array, records and callback are not read in this class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BatchSendListener implements EventGenerator.EventListener {
    final EventManager eventManager;
    final JSONArray array;
    final List records;
    final ResponseHandler callback;

    BatchSendListener(EventManager eventManager, JSONArray array, List records, ResponseHandler callback) {
        this.eventManager = eventManager;
        this.array = array;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventManager.access$55400(this.eventManager).add(event);
        EventManager.access$37400(this.eventManager).send(EventManager.access$51900(this.eventManager).get(EventManager.access$50700(this.eventManager)), event, new SendResponseHandler(this));
    }
}
