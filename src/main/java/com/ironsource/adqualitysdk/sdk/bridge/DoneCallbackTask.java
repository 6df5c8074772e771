/*
 * Wraps a DoneCallback as a queued task, so that each run of execute calls onDone once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DoneCallbackTask extends RunnableTask {
    private Callbacks.DoneCallback callback;

    DoneCallbackTask(Callbacks.DoneCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onDone();
    }
}
