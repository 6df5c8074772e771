/*
 * Connects a Unity game to the Usercentrics consent SDK. initialize reads the SDK configuration
 * from the app manifest meta-data and starts the SDK. The two show methods first wait for
 * Usercentrics.isReady, then build a banner on the current Unity activity's UI thread. While the
 * banner is up they can pause Unity, and they unpause it when the banner's callback returns.
 * Results go to the optional UnityProxyListener as a ConsentResponse JSON string or as a failure
 * message.
 */
package com.zalvaza.privacy.usercentrics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.zalvaza.UnityApi
import com.zalvaza.privacy.usercentrics.serialization.ConsentResponse
import com.zalvaza.privacy.usercentrics.unityproxy.UnityProxyListener
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.FirstLayerStyleSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.PopupPosition
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsLayout
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import kotlin.jvm.JvmStatic

object CoreUsercentrics {
    const val TAG = "CoreUsercentrics"

    private const val LoggerLevelMetadataKey = "com.zalvaza.privacy.usercentrics.LOGGER_LEVEL"
    private const val RuleSetIdMetadataKey = "com.zalvaza.privacy.usercentrics.RULE_SET_ID"
    private const val SettingsIdMetadataKey = "com.zalvaza.privacy.usercentrics.SETTINGS_ID"

    /**
     * Maps the manifest integer to an SDK log level: 0 is NONE, 1 is ERROR, 2 is WARNING and 3 is
     * DEBUG. Any other value, such as 7 or -1, falls back to NONE.
     */
    private fun resolveLoggerLevel(level: Int): UsercentricsLoggerLevel {
        return when (level) {
            0 -> UsercentricsLoggerLevel.NONE
            1 -> UsercentricsLoggerLevel.ERROR
            2 -> UsercentricsLoggerLevel.WARNING
            3 -> UsercentricsLoggerLevel.DEBUG
            else -> UsercentricsLoggerLevel.NONE
        }
    }

    /**
     * Exposes the singleton through a static getter so Java or Unity callers can reach it without
     * going through the Kotlin object syntax.
     */
    @JvmStatic
    val instance = CoreUsercentrics

    fun initialize(context: Context) {
        Log.i(TAG, "initialize")

        // SDK configuration is read from the application manifest meta-data
        val options = UsercentricsOptions()
        // From API 33 the lookup takes ApplicationInfoFlags; older versions use the int-flag
        // overload, which is deprecated on newer levels.
        val metaData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                    .metaData
            else
                @Suppress("DEPRECATION")
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData

        // Bundle.getInt returns 0 for an absent key, so leaving out the logger-level entry gives
        // NONE.
        options.loggerLevel = resolveLoggerLevel(metaData.getInt(LoggerLevelMetadataKey))
        val ruleSetId = metaData.getString(RuleSetIdMetadataKey)
        val settingsId = metaData.getString(SettingsIdMetadataKey)
        // ruleSetId wins when both are present. settingsId is used only when ruleSetId is null or
        // blank. With neither, the SDK is not initialized and only an error is logged.
        if (!ruleSetId.isNullOrBlank()) {
            Log.i(TAG, "Initializing Usercentrics SDK with ruleSetId: $ruleSetId")
            options.ruleSetId = ruleSetId
            Usercentrics.initialize(context, options)
        } else if (!settingsId.isNullOrBlank()) {
            Log.i(TAG, "Initializing Usercentrics SDK with settingsId: $settingsId")
            options.settingsId = settingsId
            Usercentrics.initialize(context, options)
        } else {
            Log.e(TAG, "Can't initialize Usercentrics SDK: no ruleSetId or settingsId specified in application manifest")
        }
    }

    fun showFirstLayerIfNeeded(unityProxyListener: UnityProxyListener?, shouldPauseUnity: Boolean, popupLayout: Int, shouldForceDisplay: Boolean) {
        Log.i(TAG, "showFirstLayerIfNeeded shouldPauseUnity: $shouldPauseUnity shouldForceDisplay: $shouldForceDisplay")
        Usercentrics.isReady({ status ->
            Log.i(TAG, "Usercentrics.isReady status.shouldCollectConsent: ${status.shouldCollectConsent}")
            // The banner is skipped only when the SDK reports no consent is needed and the caller
            // did not force it. In that case the cached status is returned, Unity is never paused
            // and no UI thread work happens.
            if (!status.shouldCollectConsent && !shouldForceDisplay) {
                Log.i(TAG, "Usercentrics.isReady No popup needed, returning cached status")
                unityProxyListener?.ResponseReceived(ConsentResponse(status).jsonString())
            } else {
                // The banner is created and shown on the activity's UI thread. Unity is paused
                // here, before the banner is built, if requested.
                UnityApi.getCurrentActivity().runOnUiThread {
                    UnityApi.pause(shouldPauseUnity)
                    // Disabling the system back button means a back press does not close the
                    // banner.
                    val generalOptions = GeneralStyleSettings(
                        disableSystemBackButton = true
                    )
                    // popupLayout 0 keeps the SDK's default first layer. 1 gives a sheet, 2 a
                    // bottom popup, 3 a centred popup and 4 full screen. Any other value, for
                    // example 9, falls back to a sheet.
                    val bannerSettings =
                        if (popupLayout == 0) BannerSettings(generalStyleSettings = generalOptions)
                        else {
                            val firstLayerStyleSettings = when (popupLayout) {
                                1 -> FirstLayerStyleSettings(UsercentricsLayout.Sheet)
                                2 -> FirstLayerStyleSettings(UsercentricsLayout.Popup(
                                    popupPosition = PopupPosition.BOTTOM
                                ))
                                3 -> FirstLayerStyleSettings(UsercentricsLayout.Popup(
                                    popupPosition = PopupPosition.CENTER
                                ))
                                4 -> FirstLayerStyleSettings(UsercentricsLayout.Full)
                                else -> FirstLayerStyleSettings(UsercentricsLayout.Sheet)
                            }
                            BannerSettings(generalStyleSettings = generalOptions, firstLayerStyleSettings = firstLayerStyleSettings)
                        }

                    val banner = UsercentricsBanner(
                        UnityApi.getCurrentActivity(),
                        bannerSettings
                    )
                    // The callback always unpauses Unity, even when shouldPauseUnity was false. A
                    // non-null response is reported together with the shouldCollectConsent value
                    // captured from the earlier isReady status.
                    banner.showFirstLayer { response ->
                        Log.i(TAG, "UsercentricsBanner.showFirstLayer returned with response")
                        UnityApi.pause(false)
                        if (response != null)
                            unityProxyListener?.ResponseReceived(ConsentResponse(response, status.shouldCollectConsent).jsonString())
                        else
                            unityProxyListener?.ResponseFailed("Usercentrics banner returned null response")
                    }
                }
            }
        }, { error ->
            Log.e(TAG, "Usercentrics.isReady error: ${error.message}")
            // On a readiness error no banner is shown and Unity was not paused, so only the
            // failure is reported. A null message is replaced with a fixed text.
            unityProxyListener?.ResponseFailed(error.message ?: "Usercentrics returned no error message")
        })
    }

    /**
     * Unlike the first layer, no skip check is made: once the SDK is ready the second layer is
     * always shown. It uses default banner settings, so the back button is not disabled.
     */
    fun showSecondLayer(unityProxyListener: UnityProxyListener?, shouldPauseUnity: Boolean) {
        Log.i(TAG, "showSecondLayer")
        Usercentrics.isReady({ status ->
            Log.i(TAG, "Usercentrics.isReady status.shouldCollectConsent: ${status.shouldCollectConsent}")
            UnityApi.getCurrentActivity().runOnUiThread {
                UnityApi.pause(shouldPauseUnity)
                val banner = UsercentricsBanner(
                    UnityApi.getCurrentActivity()
                )
                // As with the first layer, Unity is unpaused before the response or a
                // null-response failure is passed to the listener.
                banner.showSecondLayer { response ->
                    Log.i(TAG, "UsercentricsBanner.showSecondLayer returned with response")
                    UnityApi.pause(false)
                    if (response != null)
                        unityProxyListener?.ResponseReceived(ConsentResponse(response, status.shouldCollectConsent).jsonString())
                    else
                        unityProxyListener?.ResponseFailed("Usercentrics banner returned null response")
                }
            }
        }, { error ->
            Log.e(TAG, "Usercentrics.isReady error: ${error.message}")
            unityProxyListener?.ResponseFailed(error.message ?: "Usercentrics returned no error message")
        })
    }
}
