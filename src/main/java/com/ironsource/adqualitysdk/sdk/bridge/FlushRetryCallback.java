/*
 * On each retry, clears every pending callback and message on EventManager's access$53700 handler,
 * then posts one DelayedFlushTask. The delay is zero when access$57100 accepts the retry count or
 * forceRetry is set, else access$51500's value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FlushRetryCallback implements RetryScheduler.RetryCallback {
    final EventManager eventManager;
    private boolean forceRetry;

    FlushRetryCallback(EventManager eventManager, boolean forceRetry) {
        this.eventManager = eventManager;
        this.forceRetry = forceRetry;
    }

    @Override
    public final void onRetry(int i) {
        EventManager.access$53700(this.eventManager).removeCallbacksAndMessages(null);
        EventManager.access$53700(this.eventManager).postDelayed(new DelayedFlushTask(this),
                EventManager.access$57100(this.eventManager, i) ? 0L : this.forceRetry ? 0L : EventManager.access$51500(this.eventManager));
    }
}
