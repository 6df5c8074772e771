package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Interceptor {
    /**
     * Runs against the given scope and returns the result.
     */
    public abstract Result process(Scope scope, BridgeContext context);
}
