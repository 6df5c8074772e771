package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessTask extends RunnableTask {
    private SendResponseHandler outer;
    private Response val$response;

    SuccessTask(SendResponseHandler outer, Response response) {
        super();
        this.outer = outer;
        this.val$response = response;
    }

    @Override
    public final void execute() {
        outer.this$1.val$callback.onSuccess(val$response);
    }
}
