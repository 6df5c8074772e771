/*
 * Defers one two-value JsonSetter.add call on a captured JSON object, to be run later by whatever
 * executes the Task2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

//追踪任务
final class TrackerTask extends Task2 {
    private JsonSetter tracker;
    private Object first;
    private Object second;
    private JSONObject object;

    TrackerTask(JsonSetter jsonSetter, JSONObject jsonObject, Object firstArg, Object secondArg) {
        tracker = jsonSetter;
        object = jsonObject;
        first = firstArg;
        second = secondArg;
    }

    @Override
    public final void run() {
        tracker.add(object, first, second);
    }
}
