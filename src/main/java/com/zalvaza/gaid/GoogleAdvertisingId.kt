/*
 * Looks up the Google advertising ID off the calling thread and reports it to a Unity-side
 * listener. Each call takes a handler for the caller's looper and the current Unity activity's
 * application context. It then runs the blocking lookup on a shared single-thread executor.
 * Exactly one callback is posted back: either the ID with its tracking flag and an empty error, or
 * an empty ID with the error text.
 */
package com.zalvaza.gaid

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zalvaza.gaid.unityproxy.UnityProxyListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.unity3d.player.UnityPlayer
import java.util.concurrent.Executors

object GoogleAdvertisingId {
    private const val TAG = "GoogleAdvertisingId"
    /**
     * With a single thread, concurrent requests are handled one at a time in the order they were
     * submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun fetchAdvertisingIdInfo(unityProxyListener: UnityProxyListener) {
        // The lookup runs on a worker thread; the result is posted back to the calling thread
        val handler = Handler(Looper.myLooper()!!)

        val applicationContext = UnityPlayer.currentActivity.applicationContext
        executor.execute {
            var advertisingIdClientInfo: AdvertisingIdClient.Info?
            var errorMessage = ""
            if (applicationContext != null) {
                try {
                    advertisingIdClientInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                    // Info that comes back without an ID still counts as a failure and is reported
                    // with this message.
                    if (advertisingIdClientInfo.id == null) {
                        errorMessage = "AdvertisingIdClient.Info.id is null"
                    }
                } catch (exception: Exception) {
                    advertisingIdClientInfo = null
                    errorMessage = exception.toString()
                }
            } else {
                advertisingIdClientInfo = null
                errorMessage = "ApplicationContext is null"
            }
            handler.post {
                val id = advertisingIdClientInfo?.id
                if (advertisingIdClientInfo != null && id != null) {
                    Log.i(
                        TAG,
                        "AdvertisingIdClient Id=${id}, isLimitAdTrackingEnabled=${advertisingIdClientInfo.isLimitAdTrackingEnabled}"
                    )
                    unityProxyListener.AdvertisingIdInfoReceived(advertisingIdClientInfo.isLimitAdTrackingEnabled, id, "")
                }
                if (id == null) {
                    Log.e(TAG, "AdvertisingIdClient Exception: $errorMessage")
                    // On failure the tracking flag is always reported as false.
                    unityProxyListener.AdvertisingIdInfoReceived(false, "", errorMessage)
                }
            }
        }
    }
}
