/*
 * Receives events while VAST ads are unwrapped and played: wrapper ads found, failed or empty, and
 * inline ads starting, ending and finishing processing, plus play and general errors. Most events
 * carry an optional session id.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.models.Ad

interface VastProcessingListener {
    fun gotWrapperAd(ad: Ad.Wrapper?, vastSessionId: String?)

    fun startPlayingAd(ad: Ad.InLine?, vastSessionId: String?, creativeUrl: String? = null)

    fun endPlayingAd(ad: Ad.InLine?, vastSessionId: String?)

    fun gotErrorWhileUnwrap(ad: Ad.Wrapper?, error: Throwable, vastSessionId: String?)

    fun gotNoBannerWhileUnwrap(ad: Ad.Wrapper?, vastSessionId: String?)

    fun endProcessingAd(ad: Ad.InLine?, vastSessionId: String?)

    fun gotErrorWhilePlay(error: Throwable)

    fun onAdError(error: Throwable)
}
