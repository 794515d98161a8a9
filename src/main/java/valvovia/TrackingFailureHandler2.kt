package valvovia

import ru.valvoro.ctc_android_adsdk.view.VPaidView
import tv.valvoro.ads.listeners.AdProcessingEvent

class TrackingFailureHandler2(
    val view: VPaidView,
) : Function4<Boolean, String, Int, Throwable?, Unit> {

    override fun invoke(
        isCritical: Boolean,
        adTrackingUrl: String,
        errorCode: Int,
        throwable: Throwable?
    ) {
        // Only non-critical failures are posted. If m or its bus is null, nothing is posted.
        if (!isCritical) {
            this.view.m?.adProcessingEventBus?.post(
                AdProcessingEvent.TrackingFailed(
                    view.b(adTrackingUrl, errorCode),
                    throwable,
                )
            )
        }
    }
}
