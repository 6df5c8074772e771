/*
 * Callback with a single method that signals completion; it passes no result and no error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SessionCallback {
    void onComplete();
}
