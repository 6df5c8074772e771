// Stand-in for the Usercentrics consent SDK's banner (com.usercentrics.sdk.UsercentricsBanner and its settings):
// a plain dialog on the given activity with "Accept all" and "Deny all", placed as the first layer's layout asks.
// A banner closed without an answer returns null.
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

enum class PopupPosition { BOTTOM, CENTER }

sealed class UsercentricsLayout {
    object Sheet : UsercentricsLayout()
    object Full : UsercentricsLayout()
    class Popup(val popupPosition: PopupPosition) : UsercentricsLayout()
}

class GeneralStyleSettings(val disableSystemBackButton: Boolean? = null)

class FirstLayerStyleSettings(val layout: UsercentricsLayout)

class BannerSettings(
    val generalStyleSettings: GeneralStyleSettings? = null,
    val firstLayerStyleSettings: FirstLayerStyleSettings? = null
)

class UsercentricsBanner(private val context: Context, private val settings: BannerSettings? = null) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        show("We value your privacy", settings?.firstLayerStyleSettings?.layout, callback)
    }

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        // The SDK's second layer lists categories and services to toggle one by one; here it is
        // the same two-button dialog stretched full screen.
        show("Privacy settings", UsercentricsLayout.Full, callback)
    }

    private fun show(title: String, layout: UsercentricsLayout?, callback: (UsercentricsConsentUserResponse?) -> Unit) {
        var response: UsercentricsConsentUserResponse? = null
        // Unlike the SDK's styled banner, this plain AlertDialog shows the raw comma-separated
        // template ids as its message and offers only Accept all and Deny all.
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(System.getProperty(Usercentrics.SERVICES_PROPERTY, ""))
            .setPositiveButton("Accept all") { _, _ -> response = Usercentrics.answer(context, UsercentricsUserInteraction.ACCEPT_ALL) }
            .setNegativeButton("Deny all") { _, _ -> response = Usercentrics.answer(context, UsercentricsUserInteraction.DENY_ALL) }
            .setCancelable(settings?.generalStyleSettings?.disableSystemBackButton != true)
            .setOnDismissListener { callback(response) }
            .show()
        val window = dialog.window ?: return
        when (layout) {
            UsercentricsLayout.Sheet -> window.setGravity(Gravity.BOTTOM)
            UsercentricsLayout.Full -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            is UsercentricsLayout.Popup ->
                window.setGravity(if (layout.popupPosition == PopupPosition.BOTTOM) Gravity.BOTTOM else Gravity.CENTER)
            null -> {}
        }
    }
}
