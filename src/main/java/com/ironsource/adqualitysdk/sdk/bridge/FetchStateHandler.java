/*
 * Bridge handler that ignores its arguments and callback and returns the bridge's current fetch
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FetchStateHandler implements BridgeBase.Handler2 {
    private BridgeBase bridge;

    FetchStateHandler(BridgeBase bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object handle(List<Object> arguments, ResultCallback callback) {

        return bridge.fetchState();
    }
}
