package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import tv.valvoro.ads.VtvAdSdk

// Plays an ad through the SDK's current ad viewer; yields null when there is no viewer.
class AdPlaybackCoroutine2(
    private val sdk: VtvAdSdk,
    private val position: Long,
    private val adBreak: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        // With no viewer the call returns null, so callers can tell it apart from a playAd call.
        val viewer: AdViewer = this.sdk.v.a() ?: return null
        viewer.playAd(this.position, this.adBreak)
        return Unit
    }
}
