/*
 * Looks up the device's advertising ID on the IO dispatcher and reports either the ID or an error
 * message to the Unity proxy listener. determineAdvertisingInfo blocks its caller inside
 * runBlocking until both the lookup and the report coroutine finish, because runBlocking waits for
 * its children. The report is launched on the runBlocking scope, so the listener runs on the
 * calling thread. unityProxyListener must be set beforehand, or the result is only logged.
 */
package com.zalvaza.advertisements

import android.util.Log
import com.zalvaza.advertisements.unityproxy.UnityProxyListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * NativeAdvertisements - Fetches Advertising Information Data.
 *
 * - Fetches AdvertisingIdClient.Info synchronously in other thread then calls
 * UnityProxyListener.onAdvertisingIdentifierStatusReceived.
 */
object NativeAdvertisements {

    val TAG = "NativeAdvertisements"

    @JvmStatic
    val instance: NativeAdvertisements = NativeAdvertisements

    var unityProxyListener: UnityProxyListener? = null

    @Throws(InterruptedException::class)
    fun determineAdvertisingInfo() {
        Log.i(TAG, "determineAdvertisingInfo")
        runBlocking {
            val unityMainCoroutineScope = this
            // The activity context is read on the calling thread before the work moves to IO.
            val applicationContext = UnityPlayer.currentActivity.applicationContext
            launch(Dispatchers.IO) {
                var info: AdvertisingIdClient.Info? = null
                var message = ""
                if (applicationContext == null) {
                    message = "ApplicationContext is null"
                } else {
                    try {
                        info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                        if (info == null) {
                            message = "AdvertisingIdClient.Info is null"
                        }
                    } catch (exception: Exception) {
                        message = exception.toString()
                    }
                }

                unityMainCoroutineScope.launch {
                    if (info != null) {
                        Log.i(TAG, "AdvertisingIdClient Id=${info.id}, isLimitAdTrackingEnabled=${info.isLimitAdTrackingEnabled}")
                        // On success, an empty error string is passed.
                        unityProxyListener?.onAdvertisingIdentifierStatusReceived(info.id, "", info.isLimitAdTrackingEnabled)
                    } else {
                        Log.e(TAG, "AdvertisingIdClient Exception: ${message}")
                        // On failure, an empty ID, the message and false for limit ad tracking are
                        // passed.
                        unityProxyListener?.onAdvertisingIdentifierStatusReceived("", message, false)
                    }
                }
            }
        }
    }
}
