package com.ironsource.adqualitysdk.sdk.bridge;

final class AsyncStorage$1
        extends Task2
{
    final AsyncStorage.StringCallback callback;
    private String key;
    private AsyncStorage owner;

    AsyncStorage$1(AsyncStorage owner, String key, AsyncStorage.StringCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        String value = this.owner.get(this.key);
        ThreadPoster.runOnMainThread(new AsyncStorage$1$5(this, value));
    }
}
