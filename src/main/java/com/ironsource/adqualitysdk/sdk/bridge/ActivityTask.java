/*
 * Wraps one Activity event as a runnable Task2. The constructor captures the bridge, the event
 * name and the Activity, and run later dispatches that name through the bridge's context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

//处理Activity事件广播任务
final class ActivityTask extends Task2 {
    private Activity activity;
    private String eventName;
    private ActivityBridge bridge;

    //广播构造
    ActivityTask(ActivityBridge activityBridge, String name, Activity activityArg) {
        bridge = activityBridge;
        eventName = name;
        activity = activityArg;
    }

    @Override
    public final void run() {
        // Both flags are false, and the Activity is sent as the only element of an immutable
        // one-element list.
        BridgeContext.dispatchEvent(bridge.context, eventName, false, false, Collections.singletonList(activity));
    }
}
