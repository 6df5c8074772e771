/*
 * Defers one three-value JsonSetter.add call. The JSON object and values are captured at
 * construction and passed in the same order when run executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ScalarEventTask extends Task2 {
    private JsonSetter tracker;
    private Object first;
    private Object second;
    private Object third;
    private JSONObject object;

    ScalarEventTask(JsonSetter jsonSetter, JSONObject jsonObject, Object firstArg, Object secondArg, Object thirdArg) {
        tracker = jsonSetter;
        object = jsonObject;
        first = firstArg;
        second = secondArg;
        third = thirdArg;
    }

    @Override
    public final void run() {
        // Uses the three-argument add, unlike the two-argument add in TrackerTask.
        tracker.add(object, first, second, third);
    }
}
