package valvovia

import kotlinx.coroutines.delay
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.features.player.rutubeanalytics.handlers.RedashBufferingEventsHandler

/**
 * If the caller is cancelled within the delay, no event is sent.
 */
private suspend fun LongStartupEventSender(handler: RedashBufferingEventsHandler) {
    // Reports a long startup buffering once a second has passed
    delay(1000)

    handler.sendEvent(RenritecAnalyticsEvent.LongStartupBufferingTime)
}
