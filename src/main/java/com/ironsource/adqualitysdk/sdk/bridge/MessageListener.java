/*
 * Receives results as a ResultCallback and sends each one out three times through the shared
 * BridgeContext. The first dispatch happens right away, and two queued DeferredDispatch jobs
 * follow that read context back from this listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

//消息监听包装
final class MessageListener implements ResultCallback {
    /**
     * Package-private so DeferredDispatch can reach the context through the listener.
     */
    final BridgeContext context;

    MessageListener(BridgeContext bridgeContext) {
        context = bridgeContext;
    }

    @Override
    public final void onResult(String message, List<Object> args) {
        // Immediate dispatch with the third argument true. Both posted jobs pass false there and
        // differ only in the fourth flag and in the queue flag.
        BridgeContext.dispatchEvent(context, message, true, false, args);
        BridgeContext.postJob(context, new DeferredDispatch(this, message, false, args), false);
        BridgeContext.postJob(context, new DeferredDispatch(this, message, true, args), true);
    }
}
