/*
 * Defers a read as a Task2: the constructor captures a JsonSetter, a JSONObject, a key and a
 * value, and run passes them to the setter's read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonReadTask extends Task2 {
    private JSONObject json;
    private Object key;
    private Object value;
    private JsonSetter target;

    JsonReadTask(JsonSetter target, JSONObject json, Object key, Object value) {
        this.target = target;
        this.json = json;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.target.read(this.json, this.key, this.value);
    }
}
