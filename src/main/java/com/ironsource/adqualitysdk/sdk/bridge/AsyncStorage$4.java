package com.ironsource.adqualitysdk.sdk.bridge;

final class AsyncStorage$4
        extends Task2
{
    final AsyncStorage.BoolCallback callback;
    private String key;
    private long maxAge;
    private AsyncStorage owner;

    AsyncStorage$4(AsyncStorage owner, String key, long maxAge, AsyncStorage.BoolCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.maxAge = maxAge;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        boolean expired = this.owner.isExpired(this.key, this.maxAge);
        ThreadPoster.runOnMainThread(new AsyncStorage$4$1(this, expired));
    }
}
