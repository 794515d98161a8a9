/*
 * Suspend action that reports an ad unwrap failure by posting GotErrorWhileUnwrap and then AdError
 * to the ad processing event bus, both with the same ad id, error code, ad-pod flag and throwable.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent

class ReportUnwrapErrorAction(
    @JvmField val adViewer: AdViewer,
    @JvmField val adId: String?,
    @JvmField val errorCode: Int,
    @JvmField val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once, so both events carry the same ad-pod flag.
        val isAdPodFromView = adViewer.getIsAdPodFromView()
        val adProcessingEventBus = adViewer.adSettings.adProcessingEventBus
        // Each post is skipped when the bus is null, and the bus is read again before the second
        // post.
        if (adProcessingEventBus != null) {
            adProcessingEventBus.post(
                AdProcessingEvent.GotErrorWhileUnwrap(
                    AdData(adId = adId, errorCode = errorCode, isAdPod = isAdPodFromView),
                    throwable
                )
            )
        }
        val adProcessingEventBus2 = adViewer.adSettings.adProcessingEventBus
        if (adProcessingEventBus2 != null) {
            adProcessingEventBus2.post(
                AdProcessingEvent.AdError(
                    AdData(adId = adId, errorCode = errorCode, isAdPod = isAdPodFromView),
                    throwable
                )
            )
        }
    }
}
