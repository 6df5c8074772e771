/*
 * Task that passes the stored-entry count captured from RetryTask to that task's RetryCallback
 * through onResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTaskCallback extends Task {

    private RetryTask retryTask;
    private int count;

    RetryTaskCallback(RetryTask retryTask, int count) {
        this.retryTask = retryTask;
        this.count = count;
    }

    @Override
    public final void run() {
        ImpressionTracker.RetryCallback retryCallback = retryTask.callback;
        int count = this.count;
        retryCallback.onResult(count);
    }
}
