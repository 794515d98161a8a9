/*
 * Adds the ad view to the container, then runs playback as two child coroutines, a ticker and the
 * playback coroutine, and waits only for the playback one. The ticker reaches the playback job
 * through a shared reference that is filled after both are launched. Returns Unit on normal
 * completion; on an exception it returns the log call's result.
 */
package valvovia

import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView

suspend fun CoroutineScope.AdPlaybackTask2(
    adContainer: ViewGroup?,
    vastView: AdView,
    adViewer: AdViewer,
    playbackTimeoutMillis: Long,
    adID: Int,
): Any {
    adContainer?.addView(vastView as View)

    // On failure the ad is stopped and the viewer cancelled before logging.
    return try {
        // Empty until the playback job is stored below, so the ticker must cope with a null
        // element.
        val playbackJobRef: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>()

        val tickerJob = launch {
            AdTickerLambda(
                playbackTimeoutMillis,
                adViewer,
                vastView,
                playbackJobRef
            )
        }

        val job = launch {
            AdPlaybackCoroutine(
                adViewer,
                vastView,
                playbackTimeoutMillis,
                adID,
                tickerJob,
                playbackJobRef
            )
        }

        playbackJobRef.element = job

        // Suspends until playback ends; the ticker job is not joined here.
        job.join()
        Unit
    } catch (e: Exception) {
        vastView.stopAd()
        adViewer.cancel()
        Log.d("AdViewer", "Ad exception")
    }
}
