/*
 * Turns player errors into numbered error log entries and wraps a list of them, with playback
 * details, into one ErrorLog.
 */
package tech.galvatix.player.components.errorlogger

import tech.galvatix.player.components.errorlogger.ErrorLog.ErrorItemLog
import tech.galvatix.player.components.playbackparam.PlaybackParam
import tech.galvatix.player.pub.model.UmaErrorType

internal object ErrorLogMapper {

    /**
     * errorCount becomes the entry number and the timestamp is taken at mapping time; numeric type
     * and component codes map to fixed names and any other code yields null, e.g. type 2 gives
     * TIMEOUT while type 9 gives null.
     */
    fun getErrorItemByUmaError(errorCount: Int, error: UmaErrorType): ErrorItemLog {
        val ts = System.currentTimeMillis()
        val type: String? = when (error.type) {
            0 -> "HTTP"
            1 -> "PARSING"
            2 -> "TIMEOUT"
            3 -> "EXCEPTION"
            4 -> "CONFIGURATION"
            5 -> "PREPARE"
            else -> null
        }
        val component = when (error.component) {
            0 -> "OPTIONS"
            1 -> "TRACKINFO"
            2 -> "BALANCER"
            3 -> "PLAYLIST"
            4 -> "CHUNK"
            5 -> "CHUNK_TS"
            6 -> "PLAYER"
            7 -> "STREAMS"
            else -> null
        }
        val message = error.message
        val code: Int? = error.code
        return ErrorItemLog(
            sentryEventId = null,
            no = errorCount,
            ts = ts,
            type = type,
            component = component,
            message = message,
            code = code,
        )
    }

    /**
     * A null playbackParam leaves playback id, content id and live flag null, while version and
     * event time are always filled.
     */
    fun getErrorLog(
        playbackParam: PlaybackParam?,
        errorItems: List<ErrorItemLog>,
    ) =
        ErrorLog(
            playbackId = playbackParam?.playbackId,
            contentId = playbackParam?.contentId,
            playbackLive = playbackParam?.playbackLive,
            playerVersion = "android_sdk 3.5.0.3",
            eventTs = System.currentTimeMillis(),
            errors = errorItems
        )

}
