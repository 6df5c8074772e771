/*
 * Callbacks for remote config initialization and fetch outcomes, delivered by the wrapper.
 */
package com.zalvaza.firebase.remoteconfig.unityproxy

interface UnityProxyListener {
    fun InitializeSucceeded()
    fun FetchSucceeded()
    fun FetchFailed()
}
