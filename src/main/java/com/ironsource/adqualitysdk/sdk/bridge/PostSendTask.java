package com.ironsource.adqualitysdk.sdk.bridge;

final class PostSendTask extends RunnableTask {
    private AiClosure2 outer;

    PostSendTask(AiClosure2 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void execute() {
        EventManager.access$57500(outer.this$0);
    }
}
