/*
 * Script-callable function given context, name, arguments and scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface ScriptFunction {
    Object call(BridgeContext bridgeContext, String str, List<Object> list, Scope scope);
}
