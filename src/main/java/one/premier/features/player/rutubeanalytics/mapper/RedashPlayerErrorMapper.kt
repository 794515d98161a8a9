/*
 * Turns three kinds of failure into ErrorParams for an analytics error event: player
 * PlaybackExceptions, IOExceptions from media chunk loads, and failed content loads. Each result
 * carries a long diagnostic message, a short message and an error category. Player errors pass
 * through getPlayerErrorMessage first. It keeps only codes in the combined code sets or errors
 * whose cause is exactly a socket exception, and everything else yields null. Chunk errors are
 * always NETWORK and content errors always CONTENT. A shared companion helper appends message, URL
 * and cause details in a fixed order.
 */
package one.premier.features.player.rutubeanalytics.mapper

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.MediaLoadData

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale

import one.premier.base.player.utils.dataTypeToString
import one.premier.feature.renritec.analytics.api.entity.RedashErrorType
import one.premier.feature.renritec.analytics.api.entity.RedashVideoTrackType
import one.premier.feature.renritec.analytics.api.entity.params.ErrorParams
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.utils.getErrorUrl

internal class RedashPlayerErrorMapper {

    // PlaybackException error codes 6000..6008
    private val playerErrorCodes = setOf(
        6000,
        6001,
        6002,
        6003,
        6004,
        6005,
        6006,
        6007,
        6008
    )

    /**
     * These codes put an error in the NETWORK category and, through allErrorCodes, also let it be
     * reported at all.
     */
    private val networkErrorCodes = setOf(
        2003,
        2004
    )

    private val decodingErrorCodes = setOf(
        4001,
        4002,
        4003,
        4004,
        4005
    )

    private val otherErrorCodes = setOf(
        1003,
        7000,
        7001
    )

    /**
     * Union of the four sets; a player error whose code is outside it is reported only when its
     * cause is a bare socket exception.
     */
    private val allErrorCodes = playerErrorCodes + networkErrorCodes + decodingErrorCodes + otherErrorCodes

    fun mapPlayerErrorToParams(
        error: PlaybackException,
        errorVideoTrackType: RedashVideoTrackType?
    ): ErrorParams? {
        // When the filter rejects the error, the whole mapping returns null, and no params are
        // produced.
        val errorMessage = getPlayerErrorMessage(error) ?: return null
        // The short message depends on the code alone, apart from the category below. For example,
        // 2003 passes the filter and is typed NETWORK but gets "Unknown error".
        val shortErrorMessage = when (error.errorCode) {
            2001 -> "Network error"
            2002 -> "Network timeout"
            2004 -> "HTTP error"
            4001, 4003 -> "Playback error"
            6004 -> "DRM error"
            else -> "Unknown error"
        }
        // Branch order matters. Code sets win over the ExoPlaybackException type, so a TYPE_SOURCE
        // error with code 4001 becomes DECODING. The same error with code 6001 falls to the third
        // branch and becomes NETWORK.
        val type: RedashErrorType = when {
            error.errorCode in networkErrorCodes -> RedashErrorType.NETWORK
            error.errorCode in decodingErrorCodes -> RedashErrorType.DECODING
            error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE -> RedashErrorType.NETWORK
            else -> RedashErrorType.UNKNOWN
        }
        return ErrorParams(
            errorMessage = errorMessage,
            errorShortMessage = shortErrorMessage,
            errorType = type,
            errorVideoTrackType = errorVideoTrackType
        )
    }

    /**
     * Chunk load failures are never filtered and never null. The message reads "SequenceError:
     * errorSource=<data type>" followed by the shared details, and the category is always NETWORK.
     */
    @Suppress("CyclomaticComplexMethod")
    @OptIn(UnstableApi::class)
    fun mapChunkErrorToParams(
        error: IOException,
        mediaLoadData: MediaLoadData,
        url: String?,
        errorVideoTrackType: RedashVideoTrackType?,
    ): ErrorParams {
        val errorSource = mediaLoadData.dataType.dataTypeToString()
        val shortErrorMessage = "MediaSource load error"
        val errorMessage = buildString {
            append("SequenceError:")
            append(" errorSource=$errorSource")
            appendErrorDetails(error, url)
        }
        val type: RedashErrorType = RedashErrorType.NETWORK
        return ErrorParams(
            errorMessage = errorMessage,
            errorShortMessage = shortErrorMessage,
            errorType = type,
            errorVideoTrackType = errorVideoTrackType
        )
    }

    /**
     * No video track type is passed for content failures. The short message uses the source name
     * unchanged, as in "<SOURCE> error", while the long message uses the lowercased name.
     */
    fun mapContentErrorToParams(error: VideoContent.Failed): ErrorParams {
        val type: RedashErrorType = RedashErrorType.CONTENT
        val errorType = error.errorType.name.lowercase(Locale.ROOT)
        val errorSource = error.errorSource.name.lowercase(Locale.ROOT)
        val errorCode = error.responseCode
        val errorCause = error.causeMessage
        val errorMessage = buildString {
            append("ContentError:")
            append(" errorCode=$errorCode")
            append(", errorSource=$errorSource")
            append(", errorType=$errorType")
            // The cause is appended only when present, so a failure without a cause message ends
            // at errorType.
            if (errorCause != null) {
                append(", cause=$errorCause")
            }
        }
        return ErrorParams(
            errorMessage = errorMessage,
            errorShortMessage = "${error.errorSource.name} error",
            errorType = type
        )
    }

    /**
     * The cause checks compare exact classes, so subclasses of SocketException such as
     * ConnectException do not match unless their code is in allErrorCodes.
     */
    fun getPlayerErrorMessage(error: PlaybackException): String? {
        val errorCode = error.errorCode
        val allowed = errorCode in allErrorCodes ||
            error.cause?.javaClass == SocketTimeoutException::class.java ||
            error.cause?.javaClass == SocketException::class.java
        return if (allowed) {
            buildString {
                append("PlayerError:")
                append(" errorCodeName=${error.errorCodeName}")
                appendErrorDetails(error, error.getErrorUrl())
            }
        } else {
            null
        }
    }

    private companion object {
        /**
         * Each part is appended only when its value is non-null, always with a leading ", " after
         * the caller's prefix. A cause that has no message is still written, as "cause=null".
         */
        fun StringBuilder.appendErrorDetails(error: Exception, errorUrl: String?) {
            error.message?.let { message ->
                append(", message=$message")
            }
            errorUrl?.let { url ->
                append(", url=$url")
            }
            error.cause?.let { cause ->
                append(", cause=${cause.message}")
            }
        }
    }
}
