/*
 * Defers one JsonSetter.write call. The JSON object and two arguments are fixed when the task is
 * built and are passed unchanged, in the same order, when run executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ArgEventTask extends Task2 {
    private Object first;
    private Object second;
    private JsonSetter tracker;
    private JSONObject object;

    //事件构造
    ArgEventTask(JsonSetter jsonSetter, JSONObject jsonObject, Object firstArg, Object secondArg) {
        tracker = jsonSetter;
        object = jsonObject;
        first = firstArg;
        second = secondArg;
    }

    //事件执行
    @Override
    public final void run() {
        tracker.write(object, first, second);
    }
}
