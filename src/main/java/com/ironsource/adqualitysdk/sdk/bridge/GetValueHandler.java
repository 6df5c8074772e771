/*
 * Bridge handler that reads a key from its arguments and returns the value that access$47900 gives
 * for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class GetValueHandler implements BridgeBase.Handler2 {
    private BridgeBase bridge;

    GetValueHandler(BridgeBase bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object handle(List<Object> arguments, ResultCallback callback) {
        // Throws ClassCastException if the first argument is not a String.
        final String key = (String) arguments.get(0);

        return BridgeBase.access$47900(bridge, key);
    }
}
