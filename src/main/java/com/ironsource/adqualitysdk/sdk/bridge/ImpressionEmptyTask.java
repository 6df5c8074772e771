/*
 * Task that hands the listener stored on an ImpressionRequester a new empty list when run, so the
 * Impression callback still fires when there are no records to return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class ImpressionEmptyTask extends Task {
    private ImpressionRequester requester;

    ImpressionEmptyTask(ImpressionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void run() {
        ImpressionTracker.Impression impression = requester.listener;
        ArrayList<JsonRecord> emptyList = new ArrayList<>();
        impression.onImpressions(emptyList);
    }

}
