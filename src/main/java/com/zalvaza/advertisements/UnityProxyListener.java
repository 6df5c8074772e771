package com.zalvaza.advertisements;

/**
 * A callback for receiving results of advertising identifier requests.
 *
 */
public interface UnityProxyListener
{
    /**
     * Reports the advertising identifier, a status string and whether limited tracking is enabled.
     */
    void onAdvertisingIdentifierStatusReceived(String advertisingIdentifier, String status, boolean isLimitedTrackingEnabled);
}
