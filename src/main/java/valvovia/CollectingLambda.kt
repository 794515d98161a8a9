/*
 * Groups three suspend helpers: forwarding the timings flows of a TimingsManager, recomputing a
 * view's visibility from its measured rectangles, and sending a feedback event through a
 * ValvoroStatisticTracker. The helpers share no state of their own. Outcomes live in the
 * MutableState and AtomicBoolean holders the caller passes in, so repeated calls with the same
 * holders build on earlier results.
 */
package valvovia

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.FlowCollector

import one.premier.features.player.statanalytics.base.timings.TimingsManager

import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

class CollectingLambda {

    suspend fun collectTimings(
        timingsManager: TimingsManager,
        collector: FlowCollector<Any?>
    ) {
        val flows = timingsManager.processors.map { processor -> processor.getTimingsFlow() }
        // Every timings flow is forwarded to the outer collector through an adapter.
        flows.forEach { it.collect(CollectorAdapter(collector, 3)) }
    }

    suspend fun trackVisibility(
        density: Density,
        screenHeightDp: Int,
        screenWidthDp: Int,
        rootView: View,
        positionInRoot: MutableState<Rect?>,
        boundsInRoot: MutableState<Rect?>,
        maxHeight: MutableState<Float>,
        isVisible: MutableState<Boolean>
    ) {
        // While either rectangle is still unmeasured, isVisible keeps its previous value.
        val pos = positionInRoot.value ?: return
        val bounds = boundsInRoot.value ?: return

        val isInScreen = bounds.top > 0 &&
            bounds.bottom < with(density) { screenHeightDp.dp.toPx() } &&
            bounds.left >= 0 &&
            bounds.right <= with(density) { screenWidthDp.dp.toPx() }

        // Height is compared with maxHeight before maxHeight is raised below. With maxHeight 0 and
        // a height of 300, the first in-screen pass gives false and stores 300; the next pass with
        // height 300 gives true.
        val isFullyVisible = pos.bottom - pos.top == maxHeight.value &&
            pos.bottom < rootView.height &&
            pos.left >= 0 &&
            pos.right <= rootView.width

        if (isInScreen) {
            maxHeight.value = maxOf(maxHeight.value, pos.bottom - pos.top)
        }
        isVisible.value = isInScreen && isFullyVisible
    }

    suspend fun sendFeedback(
        tracker: ValvoroStatisticTracker,
        feedbackData: Pair<String, String>,
        selectedUrls: List<String>,
        isFeedbackSend: AtomicBoolean,
        onFeedbackSent: suspend () -> Unit,
        isFeedbackError: AtomicBoolean
    ): Boolean {
        val mustacheData = tracker.createEventMustacheContainer("feedback_send")
        mustacheData.setTimers(tracker.timeCountsResolver)
        mustacheData.setFeedbackResult(feedbackData.first, feedbackData.second)
        val allUrls = (tracker.trackingInfo.events.feedbackSendUrls + selectedUrls)
        val results = tracker.trackEventSync(allUrls, mustacheData)

        if (results.any { it.success }) {
            // Only the first success among calls sharing this flag runs onFeedbackSent; later
            // successes still return true.
            if (isFeedbackSend.compareAndSet(false, true)) {
                onFeedbackSent()
            }
            return true
        }

        // The error is reported at most once per flag, from the first failed result that carries
        // an exception. If no result carries one, the flag is still set and later failures go
        // unreported.
        if (isFeedbackError.compareAndSet(false, true)) {
            val exception = results
                .firstOrNull { !it.success && it.e != null }
                ?.e
            if (exception != null) {
                tracker.feedbackError(exception)
            }
        }
        return false
    }
}
