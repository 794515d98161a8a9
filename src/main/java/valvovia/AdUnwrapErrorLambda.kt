/*
 * Turns a failed ad unwrap, given as tracking URL, HTTP status and throwable, into two events on
 * the settings' processing event bus. A GotErrorWhileUnwrap event is posted first and a general
 * AdError second, each carrying the same URL, status and error.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase
import ru.valvoro.models.Ad
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent

internal class AdUnwrapErrorLambda(private val adPrepareUseCase: AdPrepareUseCase) : (String, Int, Throwable) -> Unit {
	override fun invoke(adTrackingUrl: String, httpStatus: Int, error: Throwable): Unit {
        
        // Nothing is posted when the bus is null. isAdPod is true if any pod in the prepared VAST
        // is an InLine ad flagged as an ad pod.
        this.adPrepareUseCase.settings.adProcessingEventBus?.post(
            AdProcessingEvent.GotErrorWhileUnwrap(
                adData = AdData(
                    adTrackingUrl = adTrackingUrl,
                    adTrackingFailedHttpStatus = httpStatus,
                    isAdPod = this.adPrepareUseCase.vast.pods.any { it is Ad.InLine && it.isAdPod }
                ),
                throwable = error
            )
        )

        // This posts after the unwrap-specific event and builds its own AdData instance with the
        // same values, so isAdPod is computed again.
        this.adPrepareUseCase.settings.adProcessingEventBus?.post(
            AdProcessingEvent.AdError(
                adData = AdData(
                    adTrackingUrl = adTrackingUrl,
                    adTrackingFailedHttpStatus = httpStatus,
                    isAdPod = this.adPrepareUseCase.vast.pods.any { it is Ad.InLine && it.isAdPod }
                ),
                throwable = error
            )
        )
    }
}
