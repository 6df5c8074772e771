package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class BgClosure6 implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    BgClosure6(String str) {
        this.communicatorId = str;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    // Incoming messages are ignored.
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
