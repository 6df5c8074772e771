/*
 * Callback interface whose implementers receive either a JSON response string or an error message.
 */
package com.zalvaza.privacy.usercentrics.unityproxy

interface UnityProxyListener {
    fun ResponseReceived(responseJsonString : String)
    fun ResponseFailed(errorMessage : String)
}
