/*
 * Runs a primary interceptor chain and, if it throws anything, runs a fallback chain instead. The
 * fallback can see the thrown value under a name taken from `errorInfo`. Both chains receive a new
 * `Scope` built on the caller's scope. Equality and hashing use all three fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class FallbackHandler extends Interceptor {

    private InterceptorChain primary;
    private InterceptorChain fallback;
    private IdentifierExpression errorInfo;

    public FallbackHandler(InterceptorChain primary, InterceptorChain fallback, IdentifierExpression errorInfo) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorInfo = errorInfo;
    }


    @Override
    public final Result process(Scope scope, BridgeContext context) {
        try {
            if (primary != null) {
                Scope tryScope;
                tryScope = new Scope(scope);
                Result primaryRes = primary.process(tryScope, context);
                return primaryRes;
            }
        } catch (Throwable e) {
            if (fallback != null) {
                Map<String, Object> values = new HashMap<>();
                if (errorInfo != null) {
                    // Without `errorInfo` the fallback still runs, but no error binding is added.
                    values.put(StringPool.internString(errorInfo.getName()), e);
                }
                Scope errorScope = new Scope(values, scope);

                Result fallbackRes = fallback.process(errorScope, context);
                return fallbackRes;
            }
        }
        // Reached when `primary` is null, or when `primary` threw and `fallback` is null.
        return new Result(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FallbackHandler handler = (FallbackHandler) o;

        if (primary != null ? !primary.equals(handler.primary) : handler.primary != null)
            return false;
        if (fallback != null ? !fallback.equals(handler.fallback) : handler.fallback != null)
            return false;
        return errorInfo != null ? errorInfo.equals(handler.errorInfo) : handler.errorInfo == null;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as `equals` with the 31 multiplier, so equal handlers
        // hash alike.
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (errorInfo != null ? errorInfo.hashCode() : 0);
        return result;
    }
}
