package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class ImpressionEmptyTask extends Task {
    private ImpressionRequester impressionListener;

    ImpressionEmptyTask(ImpressionRequester impressionListener) {
        this.impressionListener = impressionListener;
    }

    @Override
    public final void run() {
        ImpressionTracker.Impression impression = impressionListener.listener;
        ArrayList<JsonRecord> emptyList = new ArrayList<>();
        impression.onImpressions(emptyList);
    }

}
