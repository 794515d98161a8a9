/*
 * Preloads the next ad creative for the view carried by an AdTimeout event; any other AdViewEvent
 * makes the cast throw.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdViewEvent

class PreloadOnTimeoutCoroutine(private val sdk: VtvAdSdk, private val event: AdViewEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdk.preloadNextCreative((this.event as AdViewEvent.AdTimeout).view)
    }
}
