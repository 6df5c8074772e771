/*
 * Queued form of an event dispatch. MessageListener builds it with a message, a flag and an
 * argument list, and run later sends them to BridgeContext.dispatchEvent using the listener's
 * context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

//延迟派发任务
final class DeferredDispatch extends AbstractJob {
    private MessageListener listener;
    private String message;
    private boolean withFlag;
    private List args;

    DeferredDispatch(MessageListener listener, String message, boolean withFlag, List args) {
        this.listener = listener;
        this.message = message;
        this.withFlag = withFlag;
        this.args = args;
    }

    @Override
    public final void run() {
        // The third argument is always false here; only the fourth varies, and it comes from
        // withFlag.
        BridgeContext.dispatchEvent(listener.context, message, false, withFlag, args);
    }
}
