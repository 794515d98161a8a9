/*
 * Casts the event to AdFirstQuartile, throwing ClassCastException for any other event, then
 * preloads the next creative for its view.
 */
package valvovia

import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdViewEvent

                suspend fun VtvAdSdk.preload(event: AdViewEvent) {
                    val view = (event as AdViewEvent.AdFirstQuartile).view
                    preloadNextCreative(view)
                }
