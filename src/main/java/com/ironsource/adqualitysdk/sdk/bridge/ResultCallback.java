/*
 * Receives a named result together with its positional values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface ResultCallback {
    void onResult(String str, List<Object> list);
}
