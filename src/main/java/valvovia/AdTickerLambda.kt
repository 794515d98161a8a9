/*
 * Runs an ad timeout loop by collecting the flow built by tickerFlow for the given delay into an
 * AdTimeoutCollector over the ad state, view and shared tag reference.
 */
package valvovia

import kotlinx.coroutines.flow.cancellable
import kotlin.jvm.internal.Ref
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.utils.tickerFlow

internal suspend fun adTickerLambda(
    delay: Long,
    adState: AdViewer,
    trackingAdView: AdView,
    trackingAdTag: Ref.ObjectRef<String>
) {
    // cancellable() checks for cancellation before each emission, so cancelling the caller stops
    // the loop.
    tickerFlow(delay)
        .cancellable()
        .collect(
            AdTimeoutCollector(
                adState,
                trackingAdView,
                trackingAdTag
            )
        )
}
