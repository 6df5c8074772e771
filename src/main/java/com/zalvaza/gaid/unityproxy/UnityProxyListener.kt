/*
 * Receives the advertising ID result; failures arrive with an empty id.
 */
package com.zalvaza.gaid.unityproxy

interface UnityProxyListener {
    fun AdvertisingIdInfoReceived(isLimitAdTrackingEnabled:Boolean, id: String, errorMessage:String)

}
