/*
 * Adapts an AbstractJob to Task2. Running it does not run the job inline; it posts the job to the
 * background.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class WrappedTask extends Task2 {
    private AbstractJob task;

    WrappedTask(AbstractJob job) {
        task = job;
    }

    @Override
    public final void run() {
        ThreadPoster.postToBackground(task);
    }
}
