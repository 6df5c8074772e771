package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class AiClosure3 extends RunnableTask {
    private List val$listeners;
    private JSONObject val$e;

    AiClosure3(List list, JSONObject jSONObject) {
        super();
        this.val$listeners = list;
        this.val$e = jSONObject;
    }

    @Override
    public final void execute() {
        for (JsonEventListener jsonEventListener : (List<JsonEventListener>) this.val$listeners) {
            jsonEventListener.onEventReceived(this.val$e);
        }
    }
}
