/*
 * Callback for ad tracking requests that acts only on failure. It posts a TrackingFailed event to
 * the VAST settings' event bus, carrying the tracking URL, the response code, this ad's index, the
 * current AdCounter.playAdCount and the exception. A successful call, a null vastSettings or a
 * null bus does nothing.
 */
package valvovia

import kotlin.jvm.functions.Function4

import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.utils.AdCounter

class TrackingFailureHandler constructor(
    val vastSettings: VastSettings?,
    val adIndex: Int
) : Function4<Boolean, String, Int, Throwable?, Unit> {
    override fun invoke(succeed: Boolean, adTrackingUrl: String, responseCode: Int, exception: Throwable?) {
        if (!succeed) {
            vastSettings?.let { settings ->
                settings.adProcessingEventBus?.post(
                    AdProcessingEvent.TrackingFailed(
                        data = AdData(
                            trackingUrl = adTrackingUrl,
                            errorCode = responseCode,
                            index = adIndex,
                            adsInSlot = AdCounter.playAdCount
                        ),
                        exception = exception
                    )
                )
            }
        }
    }
}
