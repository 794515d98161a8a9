/*
 * Watches a flow of Long timeout values; on a value of exactly zero it reports an ad timeout on
 * the ad viewer's event bus, cancels the job held in the shared reference and stops the ad.
 */
package valvovia

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.listeners.AdViewEvent

class AdTimeoutCollector(
    private val adViewer: AdViewer,
    private val adView: AdView,
    private val jobRef: Ref.ObjectRef<Job?>
) : FlowCollector<Long> {
    suspend fun handleTimeout(timeout: Long){
        with(adViewer) {
            if (timeout == 0L) {
                adSettings.adViewEventBus?.post(AdViewEvent.AdTimeout(adView))
                jobRef.element?.cancel()
                adView.stopAd()
            }
        }
    }

    override suspend fun emit(value: Long) {
       handleTimeout(value)
    }
}
