/*
 * Defines the closed set of events raised while an ad is processed and played: Skip, GoTo and
 * Close carry nothing, and every other event names the AdData concerned, so a when over this
 * sealed type must cover each variant.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdProcessingEvent {
    object Skip : AdProcessingEvent()
    /**
     * The error is nullable here, unlike the other error events, so handlers must cope with a
     * tracking failure that has no Throwable.
     */
    data class TrackingFailed(val ad: AdData, val error: Throwable?) : AdProcessingEvent()
    object GoTo : AdProcessingEvent()
    object Close : AdProcessingEvent()
    data class GotErrorWhileUnwrap(val ad: AdData, val error: Throwable) : AdProcessingEvent()
    data class AdError(val ad: AdData, val error: Throwable) : AdProcessingEvent()
    data class GotNoBannerWhileUnwrap(val ad: AdData) : AdProcessingEvent()
    data class GotWrapperAd(val ad: AdData) : AdProcessingEvent()
    data class EndProcessingAd(val ad: AdData) : AdProcessingEvent()
    data class StartPlayingAd(val ad: AdData) : AdProcessingEvent()
    data class EndPlayingAd(val ad: AdData) : AdProcessingEvent()
    data class CreativeLoaded(val ad: AdData) : AdProcessingEvent()
}
