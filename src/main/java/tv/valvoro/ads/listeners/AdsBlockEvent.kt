/*
 * Events for one ad block: start, one per ad request, request failures with their vastUrl,
 * preparation result, and completion.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdsBlockEvent {
    object AdsBlockStarted : AdsBlockEvent()
    data class AdRequest(val adData: AdData) : AdsBlockEvent()
    data class AdRequestError(val vastUrl: String, val error: Throwable) : AdsBlockEvent()
    data class AdPrepared(val hasCreatives: Boolean) : AdsBlockEvent()
    object AdsBlockCompleted : AdsBlockEvent()
}
