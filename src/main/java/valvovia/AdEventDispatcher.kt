/*
 * Turns each ad processing event into the matching callback on the object held in sdk.c, passing
 * along the event's ad and, where the event carries one, its error. Close, GoTo and Skip events
 * carry no ad, so their callbacks take no arguments.
 */
package valvovia

import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdProcessingEvent

class AdEventDispatcher(val sdk: VtvAdSdk) : suspend (AdProcessingEvent) -> Unit {

    override suspend fun invoke(event: AdProcessingEvent) {
        // sdk.c is read afresh for every event; when it is null, the safe calls below make the
        // event a no-op.
        val listener = sdk.c

        when (event) {
            is AdProcessingEvent.CreativeLoaded -> listener?.onCreativeLoaded(event.ad)
            is AdProcessingEvent.EndPlayingAd -> listener?.onEndPlayingAd(event.ad)
            is AdProcessingEvent.EndProcessingAd -> listener?.onEndProcessingAd(event.ad)
            is AdProcessingEvent.GotErrorWhileUnwrap ->
                listener?.onGotErrorWhileUnwrap(event.ad, event.error)
            is AdProcessingEvent.GotNoBannerWhileUnwrap ->
                listener?.onGotNoBannerWhileUnwrap(event.ad)
            is AdProcessingEvent.GotWrapperAd -> listener?.onGotWrapperAd(event.ad)
            is AdProcessingEvent.StartPlayingAd -> listener?.onStartPlayingAd(event.ad)
            is AdProcessingEvent.TrackingFailed -> listener?.onTrackingFailed(event.ad, event.error)
            is AdProcessingEvent.Close -> listener?.onClose()
            is AdProcessingEvent.GoTo -> listener?.onGoTo()
            is AdProcessingEvent.Skip -> listener?.onSkip()
            is AdProcessingEvent.AdError -> listener?.onAdError(event.ad, event.error)
        }
    }
}
