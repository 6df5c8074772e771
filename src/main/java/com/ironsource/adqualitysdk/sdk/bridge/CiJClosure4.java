package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CiJClosure4 extends Task2 {
    private JSONObject json;
    private Object key;
    private Object value;
    private Object extra;
    private JsonSetter target;

    CiJClosure4(JsonSetter target, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        this.target = target;
        this.json = jSONObject;
        this.key = obj;
        this.value = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        this.target.remove(this.json, this.key, this.value, this.extra);
    }
}
