/*
 * Writes the current ad's duration, truncated to Int, into a shared IntRef, so the caller can read
 * it after this suspend call returns.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView

public class AdDurationLambda(
    private val durationRef: Ref.IntRef,
    private val adView: YandexInstreamView,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Falls back to 0 when i is null, it has no current ad, or the duration lookup yields
        // null.
        durationRef.element =
            adView.i?.currentAd?.let { adView.i?.getAdDuration(it)?.toInt() } ?: 0
    }
}
