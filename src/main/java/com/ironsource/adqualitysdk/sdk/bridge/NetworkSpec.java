/*
 * One ad network's identity strings, credentials, SDK class and bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface NetworkSpec {
    String getName();

    String getVersion();

    Models.KeyValuePair getCredentials();

    Class getSdkClass();

    BridgeBase getConfig();
}
