/*
 * Defers one JsonSetter.put call with a JSON object and two values fixed at construction. run
 * performs the put on whatever thread executes the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

//事件任务
final class EventTask extends Task2 {
    private JSONObject object;
    private Object first;
    private Object second;
    private JsonSetter tracker;

    EventTask(JsonSetter jsonSetter, JSONObject jsonObject, Object firstArg, Object secondArg) {
        tracker = jsonSetter;
        object = jsonObject;
        first = firstArg;
        second = secondArg;
    }

    @Override
    public final void run() {
        tracker.put(object, first, second);
    }
}
