package com.ironsource.adqualitysdk.sdk.bridge;

final class AsyncStorage$1$5
        extends Task2
{
    private AsyncStorage$1 outer;
    private String value;

    AsyncStorage$1$5(AsyncStorage$1 outer, String value)
    {
        this.outer = outer;
        this.value = value;
    }

    @Override
    public final void run()
    {
        this.outer.callback.onResult(this.value);
    }
}
