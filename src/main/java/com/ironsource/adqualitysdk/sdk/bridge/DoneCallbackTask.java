package com.ironsource.adqualitysdk.sdk.bridge;

final class DoneCallbackTask extends RunnableTask {
    private Callbacks.DoneCallback val$c;

    DoneCallbackTask(Callbacks.DoneCallback doneCallback) {
        super();
        this.val$c = doneCallback;
    }

    @Override
    public final void execute() {
        this.val$c.onDone();
    }
}
