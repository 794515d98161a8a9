package valvovia

import ru.valvoro.ctc_android_adsdk.view.VPaidView
import tv.valvoro.ads.listeners.AdProcessingEvent

internal class TrackingFailureHandler2(
    val view: VPaidView,
) : Function4<Boolean, String, Int, Throwable?, Unit> {

    override fun invoke(
        isCritical: Boolean,
        adTrackingUrl: String,
        errorCode: Int,
        throwable: Throwable?
    ) {
        // Only non-critical failures are posted. If settings or its bus is null, nothing is posted.
        if (!isCritical) {
            this.view.settings?.adProcessingEventBus?.post(
                AdProcessingEvent.TrackingFailed(
                    view.buildAdData(adTrackingUrl, errorCode),
                    throwable,
                )
            )
        }
    }
}
