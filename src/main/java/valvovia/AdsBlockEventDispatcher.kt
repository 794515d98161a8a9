/*
 * Forwards each ads-block event to the matching callback on the SDK's d, passing along the event's
 * fields.
 */
package valvovia

import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdsBlockEvent

class AdsBlockEventDispatcher constructor(
    private val sdk: VtvAdSdk,
) {

    suspend fun dispatch(
        event: AdsBlockEvent,
    ) {
        // Nothing happens when d is null or the event is of any other subtype.
        when (event) {
            is AdsBlockEvent.AdPrepared -> sdk.d?.onAdPrepared(event.hasCreatives)
            is AdsBlockEvent.AdRequest -> sdk.d?.onAdRequest(event.adData)
            is AdsBlockEvent.AdRequestError -> sdk.d?.onAdRequestError(event.vastUrl, event.error)
            is AdsBlockEvent.AdsBlockCompleted -> sdk.d?.onAdsBlockCompleted()
            is AdsBlockEvent.AdsBlockStarted -> sdk.d?.onAdsBlockStarted()
            else -> {}
        }
    }

}
