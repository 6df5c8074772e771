package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AiClosure2 implements EventGenerator.EventListener {
    final EventManager this$0;

    AiClosure2(EventManager eventManager) {
        this.this$0 = eventManager;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventManager.access$55400(this.this$0).add(jSONObject);
        EventManager.access$57000(this.this$0, jSONObject, new PostSendTask(this));
    }
}
