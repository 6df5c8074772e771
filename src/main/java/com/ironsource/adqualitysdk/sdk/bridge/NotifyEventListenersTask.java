/*
 * A RunnableTask that, when executed, hands one JSON event to each listener in list order. The
 * list is read at execute time, and an element that is not a JsonEventListener throws
 * ClassCastException partway through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class NotifyEventListenersTask extends RunnableTask {
    private List listeners;
    private JSONObject event;

    NotifyEventListenersTask(List listeners, JSONObject event) {
        super();
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() {
        for (JsonEventListener jsonEventListener : (List<JsonEventListener>) this.listeners) {
            jsonEventListener.onEventReceived(this.event);
        }
    }
}
