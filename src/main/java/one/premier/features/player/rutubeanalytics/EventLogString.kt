/*
 * Turns one analytics event into a single log string. It starts with the event's class name and
 * event name. Then it adds whichever common params the event data can render. For error events
 * only, a block of error params follows.
 */
package one.premier.features.player.rutubeanalytics

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsParam
import one.premier.feature.renritec.analytics.api.entity.getParamLogString

/**
 * Builds a readable log line for [event]: the common params on one line,
 * followed by one indented line per error param for error events.
 */
internal fun getEventLogString(event: RenritecAnalyticsEvent, data: RenritecAnalyticsEventData): String {
    // Only the presence of error params is used, as a switch for the error block. The values
    // printed are read from data, not from this list.
    val errorParams = (event as? RenritecAnalyticsEvent.Error)?.params
    val header = event.javaClass.simpleName + "(" + event.eventName + ")"
    val commonParams = listOf(
        RenritecAnalyticsParam.PLAYER_STATE,
        RenritecAnalyticsParam.TYPE_CONTENT,
        RenritecAnalyticsParam.SESSION_ID,
        RenritecAnalyticsParam.VIDEO_ID
    )
    // Each param on this list is logged on its own line, indented by four spaces.
    val errorParamList = listOf(
        RenritecAnalyticsParam.ERROR_TYPE,
        RenritecAnalyticsParam.ERROR_MESSAGE,
        RenritecAnalyticsParam.ERROR_SHORT_MESSAGE,
        RenritecAnalyticsParam.ERROR_WHEN,
        RenritecAnalyticsParam.VIDEO_TRACK
    )
    val builder = StringBuilder(header)
    // Params whose log string is null are skipped, so a missing value leaves no stray ", " behind.
    for (param in commonParams) {
        val paramLogString = data.getParamLogString(param)
        if (paramLogString != null) {
            builder.append(", $paramLogString")
        }
    }
    if (errorParams != null) {
        // The error block starts on a new line, and each printed param ends with '\n'. So an error
        // event's string always ends with a newline, even when no error param has a value.
        builder.append('\n')
        for (param in errorParamList) {
            val paramLogString = data.getParamLogString(param)
            if (paramLogString != null) {
                builder.append("    $paramLogString")
                builder.append('\n')
            }
        }
    }
    return builder.toString()
}
