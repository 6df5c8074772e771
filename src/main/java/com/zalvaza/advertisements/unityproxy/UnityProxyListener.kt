/*
 * Callback for an advertising ID lookup result, its error text and the tracking flag.
 */
package com.zalvaza.advertisements.unityproxy

interface UnityProxyListener {
    fun onAdvertisingIdentifierStatusReceived(
        adId: String?,
        errorMessage: String?,
        isLimitAdTrackingEnabled: Boolean
    )
}
