// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk.Usercentrics and its models): not the consent
// service, only what this project calls. The services asked about are the comma-separated template ids in the
// system property com.usercentrics.sdk.services; the user's answer is kept in the app's shared preferences
// "usercentrics". Until the user has answered, the ready status asks to collect consent.
package com.usercentrics.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

class UsercentricsOptions {
    var settingsId = ""
    var ruleSetId = ""
    var loggerLevel = UsercentricsLoggerLevel.NONE
}

class UsercentricsError(message: String) : Exception(message)

class UsercentricsServiceConsent(val templateId: String, val status: Boolean)

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL }

class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)

class UsercentricsConsentUserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String
)

object Usercentrics {
    const val SERVICES_PROPERTY = "com.usercentrics.sdk.services"

    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.context = context.applicationContext
    }

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val context = context
        mainHandler.post {
            if (context == null) {
                onFailure(UsercentricsError("Usercentrics was not initialized"))
            } else {
                val interaction = storage(context).getString("interaction", null)
                onSuccess(UsercentricsReadyStatus(interaction == null, consents(interaction == UsercentricsUserInteraction.ACCEPT_ALL.name)))
            }
        }
    }

    internal fun answer(context: Context, interaction: UsercentricsUserInteraction): UsercentricsConsentUserResponse {
        val storage = storage(context)
        val controllerId = storage.getString("controllerId", null) ?: java.util.UUID.randomUUID().toString()
        storage.edit().putString("interaction", interaction.name).putString("controllerId", controllerId).apply()
        return UsercentricsConsentUserResponse(interaction, consents(interaction == UsercentricsUserInteraction.ACCEPT_ALL), controllerId)
    }

    private fun storage(context: Context) = context.getSharedPreferences("usercentrics", Context.MODE_PRIVATE)

    private fun consents(granted: Boolean) =
        System.getProperty(SERVICES_PROPERTY, "").split(",").filter { it.isNotBlank() }.map { UsercentricsServiceConsent(it.trim(), granted) }
}
