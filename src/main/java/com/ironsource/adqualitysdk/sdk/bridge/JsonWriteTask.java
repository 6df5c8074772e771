/*
 * Defers a write as a Task2: the constructor stores a JsonSetter, a JSONObject, a key, a value and
 * an extra, and run passes the last four, in that order, to the setter's write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonWriteTask extends Task2 {
    private JSONObject json;
    private Object key;
    private Object value;
    private Object extra;
    private JsonSetter target;

    JsonWriteTask(JsonSetter target, JSONObject json, Object key, Object value, Object extra) {
        this.target = target;
        this.json = json;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        this.target.write(this.json, this.key, this.value, this.extra);
    }
}
