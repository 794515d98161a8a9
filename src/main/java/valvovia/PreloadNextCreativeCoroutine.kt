/*
 * Preloads the next creative for a midpoint event's view; any other event kind fails the cast.
 */
package valvovia

import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdViewEvent

private suspend fun VtvAdSdk.preloadNextCreativeCoroutine(event: AdViewEvent) {
    val adView = (event as AdViewEvent.AdMidpoint).view
    preloadNextCreative(adView)
}
