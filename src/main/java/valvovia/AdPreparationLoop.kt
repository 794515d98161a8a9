package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.VtvAdSdk

/**
 * Coroutine body for [VtvAdSdk]: mode 0 prepares the queued ad viewers until one is not empty,
 * starts caching its first view and reports the preparation; any other mode awaits the pending preparation.
 */
class AdPreparationLoop(
    val sdk: VtvAdSdk,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Each pass calls prepareAd on the viewer from v.a(). The loop stops once v.a()
                // yields a non-empty viewer; otherwise the first entry of v.a is removed and the
                // next pass runs.
                while (!sdk.v.a.isEmpty()) {
                    val viewer: AdViewer? = sdk.v.a()
                    if (viewer != null) {
                        viewer.prepareAd()
                    }
                    // Fetched again after prepareAd so the check sees the state after preparation.
                    val nextViewer: AdViewer? = sdk.v.a()
                    if (nextViewer != null) {
                        if (!nextViewer.isEmpty()) {
                            break
                        }
                    }
                    val queue = sdk.v.a
                    // removeFirst throws on an empty list, hence the size check.
                    if (queue.size > 0) {
                        queue.removeFirst()
                    }
                }
                val viewer: AdViewer? = sdk.v.a()
                if (viewer != null) {
                    try {
                        val list = viewer.getAllViews()
                        if (list != null) {
                            val view: AdView? = list.firstOrNull()
                            if (view != null) {
                                view.beginCaching()
                            }
                        }
                    } catch (e: Throwable) {
                        // Caching errors are ignored; the preparation is reported anyway.
                    }
                }
                // Reported even when v.a ended empty or no view was cached.
                sdk.onAdPrepared()
            }
            else -> sdk.prepareAd.await()
        }
    }
}
