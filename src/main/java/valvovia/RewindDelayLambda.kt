/*
 * Waits 800 ms, then sends the Rewind analytics event through the handler; if the coroutine is
 * cancelled during the delay, no event is sent.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.features.player.rutubeanalytics.handlers.RedashTimelineEventsHandler

class RewindDelayLambda(val handler: RedashTimelineEventsHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        this.handler.sendEvent(RenritecAnalyticsEvent.Rewind)
    }
}
