package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CiHClosure2 extends Task2 {
    private JSONObject json;
    private Object key;
    private Object value;
    private JsonSetter target;

    CiHClosure2(JsonSetter target, JSONObject jSONObject, Object obj, Object obj2) {
        this.target = target;
        this.json = jSONObject;
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final void run() {
        this.target.remove(this.json, this.key, this.value);
    }
}
