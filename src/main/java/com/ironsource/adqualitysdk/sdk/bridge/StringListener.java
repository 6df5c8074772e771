/*
 * Single-method callback that receives one String value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface StringListener {
    void onValue(String value);
}
