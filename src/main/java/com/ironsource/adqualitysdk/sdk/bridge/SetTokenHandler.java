/*
 * Bridge handler that takes a String token from the arguments, passes it to the bridge, and
 * returns the result of access$48700.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SetTokenHandler implements BridgeBase.Handler2 {
    private BridgeBase bridge;

    SetTokenHandler(BridgeBase bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object handle(List<Object> arguments, ResultCallback callback) {

        // access$37400 is given the whole argument list and String.class to pick out the token.
        String adQualityToken = (String) BridgeBase.access$37400(arguments, String.class);

        bridge.handleString(adQualityToken);

        return BridgeBase.access$48700(bridge);
    }
}
