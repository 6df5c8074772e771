/*
 * Holds a consent state, taken either from a Usercentrics ready status or from the user's answer
 * to a banner, and turns it into a JSON string. The ready-status constructor sets userInteraction
 * and controllerId to null, so those keys are left out of its JSON.
 */
package com.zalvaza.privacy.usercentrics.serialization

import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.UsercentricsUserInteraction
import org.json.JSONArray
import org.json.JSONObject

/**
 * The consent state handed to the game as JSON: from a ready status, or from the user's answer to a banner.
 */
class ConsentResponse private constructor(
    private val shouldCollectConsent: Boolean,
    private val consents: List<UsercentricsServiceConsent>,
    private val userInteraction: UsercentricsUserInteraction?,
    private val controllerId: String?
) {
    constructor(status: UsercentricsReadyStatus) : this(status.shouldCollectConsent, status.consents, null, null)

    /**
     * shouldCollectConsent comes from the caller here instead of from the response.
     */
    constructor(response: UsercentricsConsentUserResponse, shouldCollectConsent: Boolean) :
        this(shouldCollectConsent, response.consents, response.userInteraction, response.controllerId)

    fun jsonString(): String {
        val json = JSONObject()
        json.put("shouldCollectConsent", shouldCollectConsent)
        // Each consent becomes a templateId and status pair, so one granted service S1 gives
        // [{"templateId":"S1","status":true}].
        json.put("consents", JSONArray(consents.map { JSONObject().put("templateId", it.templateId).put("status", it.status) }))
        userInteraction?.let { json.put("userInteraction", it.name) }
        controllerId?.let { json.put("controllerId", it) }
        return json.toString()
    }
}
