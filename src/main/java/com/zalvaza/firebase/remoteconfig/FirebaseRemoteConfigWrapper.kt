/*
 * Configures Firebase Remote Config and copies its key-value pairs into a shared list for a
 * Unity-side listener. Callers run initialize first, which empties the list and applies the fetch
 * interval. They then run fetch, which activates new values, rebuilds the list on success and
 * posts the outcome to the listener.
 */
package com.zalvaza.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zalvaza.firebase.remoteconfig.serialization.ConfigEntry
import com.zalvaza.firebase.remoteconfig.unityproxy.UnityProxyListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object FirebaseRemoteConfigWrapper {
    const val TAG = "FirebaseRemoteConfig"
    private const val defaultMinimumFetchInterval = 300L

    /**
     * Holds every parameter as a string. It is rebuilt after each successful fetch and left as it
     * was when a fetch fails.
     */
    val configEntries = arrayListOf<ConfigEntry>()

    var unityProxyListener: UnityProxyListener? = null

    @JvmStatic
    val instance: FirebaseRemoteConfigWrapper = this

    @JvmOverloads
    fun initialize(minimumFetchInterval:Long = defaultMinimumFetchInterval) {
        Log.i(TAG, "initialize minimumFetchInterval=$minimumFetchInterval")

        configEntries.clear()

        Firebase.remoteConfig.apply {
            val configSettings = remoteConfigSettings {
                this.minimumFetchIntervalInSeconds = minimumFetchInterval
            }
            setConfigSettingsAsync(configSettings)
        }

        // Reported as soon as the settings request is issued, without waiting for it to complete.
        unityProxyListener?.InitializeSucceeded()
    }

    fun fetch() {
        // The calling thread must have a looper, or the handler lookup below throws before any
        // fetch starts.
        Log.i(TAG, "fetch")
        // Results are reported back on the calling thread's looper
        val handler = Handler(Looper.myLooper()!!)
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                Log.i(TAG, "Firebase.remoteConfig.fetchAndActivate() task.isSuccessful=${task.isSuccessful}")
                if (task.isSuccessful) {
                    // Clearing first keeps keys that the server no longer sends out of the rebuilt
                    // list.
                    configEntries.clear()
                    val items = Firebase.remoteConfig.all
                    items.forEach {
                        configEntries.add(ConfigEntry(it.key, it.value.asString()))
                    }
                    handler.post {
                        unityProxyListener?.FetchSucceeded()
                    }
                } else {
                    handler.post {
                        unityProxyListener?.FetchFailed()
                    }
                }
            }
    }
}
