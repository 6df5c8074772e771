/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface VoidListener {
    void onDone();
}
