package valvovia

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ru.valvoro.tvis.AdViewer

/**
 * Starts one of the ad viewer's async tasks in the viewer's own scope;
 * [index] selects the task, index 2 runs on the main dispatcher.
 */
class AdAsyncLauncher(
    val adViewer: AdViewer,
    val index: Int,
) : Lambda<Deferred<*>>(0), Function0<Deferred<*>> {
    /**
     * Indexes 0 and 2 run AdViewerSuspendLambda variants 1 and 3; index 1 and the fallback run
     * AdLoadingCoroutine variants 0 and 1.
     */
    override fun invoke(): Deferred<*> {
        if (index == 0) {
            return adViewer.async(
                block = AdViewerSuspendLambda(adViewer, null, 1),
            )
        }
        if (index == 1) {
            return adViewer.async(
                block = AdLoadingCoroutine(adViewer, null, 0),
            )
        }
        // Only this task is forced onto Dispatchers.Main; the others use the viewer scope's own
        // context.
        if (index == 2) {
            return adViewer.async(
                Dispatchers.Main,
                block = AdViewerSuspendLambda(adViewer, null, 3),
            )
        }
        // Every index other than 0, 1 and 2, negatives included, falls through to here.
        return adViewer.async(
            block = AdLoadingCoroutine(adViewer, null, 1),
        )
    }
}
