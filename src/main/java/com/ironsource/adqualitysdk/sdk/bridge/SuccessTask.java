/*
 * Passes a successful response to the send listener's callback through onSuccess.
 * SendResponseHandler posts it to the main thread after adding the sent records to the manager's
 * collection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessTask extends RunnableTask {
    private SendResponseHandler outer;
    private Response response;

    SuccessTask(SendResponseHandler outer, Response response) {
        super();
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void execute() {
        outer.sendListener.callback.onSuccess(response);
    }
}
