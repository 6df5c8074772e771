/*
 * Queued task whose only work is to call access$57500 on the listener's event manager when it
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PostSendTask extends RunnableTask {
    private EventSendListener outer;

    PostSendTask(EventSendListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void execute() {
        EventManager.access$57500(outer.eventManager);
    }
}
