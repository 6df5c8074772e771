/*
 * Adds each generated event to EventManager's access$55400 collection, then passes it to
 * access$57000 with a PostSendTask built on this listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventSendListener implements EventGenerator.EventListener {
    final EventManager eventManager;

    EventSendListener(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventManager.access$55400(this.eventManager).add(event);
        EventManager.access$57000(this.eventManager, event, new PostSendTask(this));
    }
}
