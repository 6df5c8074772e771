package com.ironsource.adqualitysdk.sdk.bridge;

final class AiClosure10 implements RetryScheduler.RetryCallback {
    final EventManager this$0;
    private boolean val$forceRetry;

    AiClosure10(EventManager eventManager, boolean z) {
        this.this$0 = eventManager;
        this.val$forceRetry = z;
    }

    @Override
    public final void onRetry(int i) {
        EventManager.access$53700(this.this$0).removeCallbacksAndMessages(null);
        EventManager.access$53700(this.this$0).postDelayed(new DelayedFlushTask(this),
                EventManager.access$57100(this.this$0, i) ? 0L : this.val$forceRetry ? 0L : EventManager.access$51500(this.this$0));
    }
}
