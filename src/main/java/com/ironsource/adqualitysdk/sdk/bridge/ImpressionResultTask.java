/*
 * Task that delivers a list of impression records, captured at construction, to the listener
 * stored on an ImpressionRequester. The list is passed to onImpressions as is, without being
 * copied.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ImpressionResultTask extends Task {
    private ImpressionRequester requester;
    private List impressions;

    ImpressionResultTask(ImpressionRequester requester, List impressions) {
        this.requester = requester;
        this.impressions = impressions;
    }

    @Override
    public final void run() {
        ImpressionTracker.Impression impression = requester.listener;
        List records = impressions;
        impression.onImpressions(records);
    }

}
