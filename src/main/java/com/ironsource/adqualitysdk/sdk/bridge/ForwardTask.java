/*
 * Defers forwarding a named event and its argument list to the static ForwardBridge.forwardEvent,
 * with the captured bridge as the target.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

//前向任务
final class ForwardTask extends Task2 {
    private ForwardBridge bridge;
    private String name;
    private List args;

    ForwardTask(ForwardBridge forwardBridge, String eventName, List eventArgs) {
        bridge = forwardBridge;
        name = eventName;
        args = eventArgs;
    }

    @Override
    public final void run() {
        ForwardBridge.forwardEvent(bridge, name, args);
    }
}
