package com.ironsource.adqualitysdk.sdk.bridge;

final class AsyncStorage$4$1
        extends Task2
{
    private AsyncStorage$4 owner;
    private boolean result;

    AsyncStorage$4$1(AsyncStorage$4 owner, boolean result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run()
    {
        this.owner.callback.onResult(this.result);
    }
}
