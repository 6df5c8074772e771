/*
 * Starts a download for an app request's ad unit and, once the downloader reports a boolean
 * outcome, turns it into an h1 result passed to the g1 callback. The override builds an e1
 * listener that sends the outcome through the companion helper, which calls the member a(request,
 * adUnit, callback) only on success.
 */
package com.chartboost.sdk.impl

import android.os.Handler
import com.chartboost.sdk.Mediation
import java.util.concurrent.atomic.AtomicInteger

class l1(
    private val downloader: e4,
    private val timeSource: ea,
    private val videoRepository: xb,
    private var uiHandler: Handler,
    private var adType: u,
    private val mediation: Mediation?
) : k1 {

    companion object {
        // Turns the download outcome into a cache result and hands it to the asset callback
        private fun a(
            loader: l1,
            request: z0,
            adUnit: v,
            callback: z,
            assetCallback: g1,
            success: Boolean
        ) {
            // A false outcome skips the member a entirely, so no "cache_finish_success" event is
            // sent and the result is FAILURE.
            val resolved = when (success) {
                true -> loader.a(request, adUnit, callback)
                false -> h1.FAILURE
            }
            assetCallback.a(request, resolved)
        }
    }

    override fun a(
        appRequest: z0,
        adTypeTraitsName: String,
        assetDownloadedCallback: g1,
        adUnitLoaderCallback: z
    ) {
        // When the request yields no ad unit, this returns without downloading or calling either
        // callback.
        val adUnit = appRequest.a() ?: return
        val events = e1 {
            a(this, appRequest, adUnit, adUnitLoaderCallback, assetDownloadedCallback, it)
        }
        downloader.c()
        downloader.a(k8.NORMAL, adUnit.c(), AtomicInteger(), d5.a().a(events), adTypeTraitsName)
    }

    /**
     * This first reports "cache_finish_success", then w() picks the result. When it is true, the
     * result is SUCCESS, and videoRepository.a(v(), u(), false, null) runs only when the check on
     * u() is false. When it is false, the result is READY_TO_SHOW.
     */
    fun a(request: z0, adUnit: v, callback: z): h1 {
        callback.a(request, "cache_finish_success")
        return when (adUnit.w()) {
            true -> {
                if (!videoRepository.a(adUnit.u())) {
                    videoRepository.a(adUnit.v(), adUnit.u(), false, null)
                }
                h1.SUCCESS
            }
            false -> h1.READY_TO_SHOW
        }
    }
}
