/*
 * Callback contract taking a name, positional arguments and a result callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CallHandler {
    Object invoke(String str, List<Object> list, ResultCallback resultCallback);
}
