/*
 * Holds a failed response and its message so that the send listener's callback gets onFailure on
 * the thread that runs this task. SendResponseHandler.onFailure posts it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FailureTask extends RunnableTask {
    private SendResponseHandler outer;
    private Response response;
    private String message;

    FailureTask(SendResponseHandler outer, Response response, String message) {
        super();
        this.outer = outer;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        outer.sendListener.callback.onFailure(response, message);
    }
}
