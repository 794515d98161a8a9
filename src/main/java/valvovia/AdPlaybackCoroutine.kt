/*
 * Launches a coroutine that collects the ad view's state, stores its Job on adViewer, and only
 * then calls play, so collection is launched before playback starts.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView
import kotlin.jvm.internal.Ref

internal suspend fun AdPlaybackCoroutine(
    coroutineScope: CoroutineScope,
    adViewer: AdViewer,
    adView: AdView,
    adPlayerId: Long,
    adPlayTime: Int,
    jobCollector: Job,
    jobPlayback: Ref.ObjectRef<*>,
) {
    adViewer.job = coroutineScope.launch {
        AdStateCollectorJob(adView, jobCollector, jobPlayback, adViewer)
    }
    adView.play(adPlayerId, adPlayTime)
}
