package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AiClosure6 implements EventGenerator.EventListener {
    final EventManager this$0;
    final JSONArray val$array;
    final List val$list;
    final ResponseHandler val$callback;

    AiClosure6(EventManager eventManager, JSONArray jSONArray, List list, ResponseHandler responseHandler) {
        this.this$0 = eventManager;
        this.val$array = jSONArray;
        this.val$list = list;
        this.val$callback = responseHandler;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventManager.access$55400(this.this$0).add(jSONObject);
        EventManager.access$37400(this.this$0).send(EventManager.access$51900(this.this$0).get(EventManager.access$50700(this.this$0)), jSONObject, new SendResponseHandler(this));
    }
}
