/*
 * Supplies the AppLovin communicator with a fixed subscriber identifier, set once at construction
 * and returned as given, while each message it delivers is accepted and has no effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class AppLovinSubscriber implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    AppLovinSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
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
