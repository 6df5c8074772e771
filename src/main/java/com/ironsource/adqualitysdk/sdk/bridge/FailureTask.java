package com.ironsource.adqualitysdk.sdk.bridge;

final class FailureTask extends RunnableTask {
    private SendResponseHandler outer;
    private Response val$response;
    private String val$message;

    FailureTask(SendResponseHandler outer, Response response, String message) {
        super();
        this.outer = outer;
        this.val$response = response;
        this.val$message = message;
    }

    @Override
    public final void execute() {
        outer.this$1.val$callback.onFailure(val$response, val$message);
    }
}
