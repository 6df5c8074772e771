package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CiEClosure extends Task2 {
    private JSONObject json;
    private Object key;
    private Object value;
    private Object extra;
    private JsonSetter target;

    CiEClosure(JsonSetter target, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        this.target = target;
        this.json = jSONObject;
        this.key = obj;
        this.value = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        this.target.write(this.json, this.key, this.value, this.extra);
    }
}
