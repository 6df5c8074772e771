/*
 * Checks a session flow once and signals its callback: complete when the session config is
 * invalid, failure when the config is valid but the flow is not ready, and nothing when both hold.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FallbackTask extends Task2 {
    private SdkConfig.SessionFlow sessionFlow;

    FallbackTask(SdkConfig.SessionFlow sessionFlow) {
        this.sessionFlow = sessionFlow;
    }

    @Override
    public final void run() {
        if (!this.sessionFlow.getSession().getConfig().isValid()) {
            SdkConfig.SessionFlow.access$48800(this.sessionFlow).onComplete();
        } else if (!this.sessionFlow.isReady()) {
            SdkConfig.SessionFlow.access$48800(this.sessionFlow).onFailure();
        }
    }
}
