package tech.galvatix.player.internal.feature.reporting.errorlogger

import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.pub.model.UmaErrorType

/**
 * Mapper object for constructing error log representations from player error data.
 *
 * Converts different error types into structured [ErrorLog] objects containing
 * contextual metadata like component, type, message, and code.
 *
 */
internal object ErrorLogMapper {

    /**
     * Constructs an [ErrorLog.ErrorItemLog] from the Player error item.
     *
     * @param errorCount The current error index in the session (used for sequencing).
     * @param error The UmaErrorType object representing the error information.
     * @return A composed [ErrorLog.ErrorItemLog] object.
     *
     */
    internal fun getErrorItemByUmaError(errorCount: Int, error: UmaErrorType) =
        ErrorLog.ErrorItemLog(
            sentryEventId = null,
            no = errorCount,
            ts = System.currentTimeMillis(),
            type = getErrorTypeName(error.type),
            component = getErrorComponentName(error.component),
            message = error.message,
            code = error.code
        )

    /**
     * Constructs an [ErrorLog] object with the given playback parameters and error item list.
     *
     * @param playbackParam Current playback parameters (ID, content, live flag).
     * @param errorItems List of error item logs to be included in the ErrorLog.
     * @return A new [ErrorLog] instance.
     *
     */
    internal fun getErrorLog(
        playbackParam: PlaybackParam?,
        errorItems: List<ErrorLog.ErrorItemLog>
    ) =
        ErrorLog(
            playbackParam?.playbackId,
            playbackParam?.contentId,
            playbackParam?.playbackLive,
            playerVersion = "android_sdk 4.25.34",
            eventTs = System.currentTimeMillis(),
            errors = errorItems
        )

    /**
     * Unknown codes give null instead of failing, so the item is still logged without a type.
     * Codes 7 to 9 are not mapped.
     */
    fun getErrorTypeName(type: Int): String? =
        when (type) {
            0 -> "HTTP"
            1 -> "PARSING"
            2 -> "TIMEOUT"
            3 -> "EXCEPTION"
            4 -> "CONFIGURATION"
            5 -> "PREPARE"
            6 -> "DRM"
            10 -> "missing_events"
            11 -> "no_ad_video_start"
            12 -> "unsupported_codec"
            13 -> "unstable_connection"
            else -> null
        }

    /**
     * Any code outside 0 to 8 gives null. ErrorLoggerComponent.shouldSentryErrorBeSent also checks
     * codes 0, 1 and 3 directly, so renumbering here must stay in step with it.
     */
    fun getErrorComponentName(type: Int): String? =
        when (type) {
            0 -> "OPTIONS"
            1 -> "TRACKINFO"
            2 -> "BALANCER"
            3 -> "PLAYLIST"
            4 -> "CHUNK"
            5 -> "CHUNK_TS"
            6 -> "PLAYER"
            7 -> "STREAMS"
            8 -> "VPAID"
            else -> null
        }
}
