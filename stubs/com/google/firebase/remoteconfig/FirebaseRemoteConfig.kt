// Small working replacement for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// The Remote Config server is replaced by a JSON object of keys and string values in the file that the system
// property com.google.firebase.remoteconfig.file names. fetchAndActivate reads it on a worker thread, unless the
// last good fetch is younger than the minimum fetch interval; a missing or unreadable file fails the task.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var settings = FirebaseRemoteConfigSettings()

    @Volatile
    private var activeValues = mapOf<String, FirebaseRemoteConfigValue>()

    @Volatile
    private var lastFetchMillis: Long? = null

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = activeValues

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task<Void?>().complete(true)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val task = Task<Boolean>()
        executor.execute {
            val last = lastFetchMillis
            if (last != null && System.currentTimeMillis() - last < settings.minimumFetchIntervalInSeconds * 1000) {
                task.complete(true)
                return@execute
            }
            try {
                val json = JSONObject(File(System.getProperty(FILE_PROPERTY)!!).readText())
                activeValues = json.keys().asSequence().associateWith { FirebaseRemoteConfigValue(json.getString(it)) }
                lastFetchMillis = System.currentTimeMillis()
                task.complete(true)
            } catch (exception: Exception) {
                task.complete(false)
            }
        }
        return task
    }

    companion object {
        const val FILE_PROPERTY = "com.google.firebase.remoteconfig.file"

        @JvmStatic
        val instance = FirebaseRemoteConfig()
    }
}
