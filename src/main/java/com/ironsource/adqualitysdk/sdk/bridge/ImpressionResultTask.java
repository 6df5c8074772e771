package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ImpressionResultTask extends Task {
    private ImpressionRequester impressionListener;
    private List impressions;

    ImpressionResultTask(ImpressionRequester impressionListener, List impressions) {
        this.impressionListener = impressionListener;
        this.impressions = impressions;
    }

    @Override
    public final void run() {
        ImpressionTracker.Impression impression = impressionListener.listener;
        List records = impressions;
        impression.onImpressions(records);
    }

}
