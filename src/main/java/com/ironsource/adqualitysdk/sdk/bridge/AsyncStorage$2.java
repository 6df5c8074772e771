package com.ironsource.adqualitysdk.sdk.bridge;

final class AsyncStorage$2
        extends Task2
{
    AsyncStorage$2(AsyncStorage.DoneCallback callback) {}

    @Override
    public final void run()
    {
    }
}
