/*
 * Turns media3 player values into readable log text. Int extensions map player and C constants to
 * a name followed by the raw number. LogStringBuilder extensions write IO errors, data specs and
 * load data as indented name=value lines. Logger extensions log each track of a Tracks snapshot.
 * getMediaSourceErrorLogString builds a MediaSourceErrorLogger from its inputs and passes it to
 * buildLogString as the builder block, so that object writes the text.
 */
@file:JvmName("LogUtilsKt")

package one.premier.base.player.utils

import android.annotation.SuppressLint
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import valvovia.MediaSourceErrorLogger
import valvovia.TrackFormatInfo
import one.premier.logging.entity.Logger

/**
 * Puts the raw value in parentheses after the label, so STATE_READY with 3 gives "STATE_READY (3)"
 * and unknown values still show their number.
 */
private fun String.withNumericCode(code: Int): String =
    "$this ($code)"

@OptIn(UnstableApi::class)
fun LogStringBuilder.appendDataSpec(dataSpec: DataSpec) {
    param("dataSpec.httpMethod", dataSpec.httpMethodString)
    param("dataSpec.uri", dataSpec.uri.toString())
}

@OptIn(UnstableApi::class)
fun LogStringBuilder.appendExoIoError(error: IOException) {
    // Each safe cast yields null unless the error is that subclass, so only the fields that error
    // type carries get logged. InvalidResponseCodeException and InvalidContentTypeException extend
    // HttpDataSourceException, so they also log a dataSpec.
    val dataSpec = (error as? HttpDataSource.HttpDataSourceException)?.dataSpec
    val responseCode = (error as? HttpDataSource.InvalidResponseCodeException)?.responseCode
    val contentType = (error as? HttpDataSource.InvalidContentTypeException)?.contentType
    val fileDataSourceReason = (error as? FileDataSource.FileDataSourceException)?.reason

    // The class name heads the entry, and the details follow one indent deeper.
    param("error", error::class.java.simpleName)
    appendBlock {
        param("message", error.message)
        if (dataSpec != null) {
            appendDataSpec(dataSpec)
        }
        if (responseCode != null) {
            param("responseCode", responseCode.toString())
        }
        if (contentType != null) {
            param("contentType", contentType)
        }
        if (fileDataSourceReason != null) {
            param("reason", fileDataSourceReason.toString())
        }
        // Only the direct cause is logged, not any deeper chain.
        val cause = error.cause
        if (cause != null) {
            param("cause", cause.javaClass.simpleName)
            param("causeMessage", cause.message)
        }
    }
}

@OptIn(UnstableApi::class)
fun LogStringBuilder.appendLoadEventInfo(
    loadEventInfo: LoadEventInfo
) {
    param("uri", loadEventInfo.uri)
}

@OptIn(UnstableApi::class)
fun LogStringBuilder.appendMediaLoadData(
    mediaLoadData: MediaLoadData
) {
    // With no track format, the value is null and param prints it as "null".
    param(
        "trackFormat",
        mediaLoadData.trackFormat?.let { format ->
            "${format.id}, ${format.label}"
        }
    )
    param("dataType", mediaLoadData.dataType.dataTypeToString())
    param("trackType", mediaLoadData.trackType.trackTypeToString())
    // The selection reason stays a raw number, unlike the two mapped values above.
    param("trackSelectionReason", mediaLoadData.trackSelectionReason)
}

/**
 * Logs one info entry per track, in index order, with its selection and support flags and the text
 * getFormatInfo builds from the track's Format.
 */
private fun Logger.logTrackGroup(
    group: Tracks.Group,
    getFormatInfo: Format.() -> String,
) {
    repeat(group.length) { trackIndex ->
        val format = group.getTrackFormat(trackIndex)

        i(
            TrackFormatInfo(
                isSelected = group.isTrackSelected(trackIndex),
                isSupported = group.isTrackSupported(trackIndex),
                trackIndex = trackIndex,
                formatInfo = getFormatInfo(format)
            )
        )
    }
}

@OptIn(UnstableApi::class)
fun getMediaSourceErrorLogString(
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException
): String =
    buildLogString(
        MediaSourceErrorLogger(
            loadEventInfo = loadEventInfo,
            mediaLoadData = mediaLoadData,
            ioError = error,
            caseIndex = 0
        )
    )

/**
 * A value not listed, such as 7, gives "Unknown MediaItemTransitionReason (7)".
 */
fun Int.mediaItemTransitionReasonToString(): String =
    when (this) {
        Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "Repeat"
        Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "Auto"
        Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "Seek"
        Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "Playlist changed"
        else -> "Unknown MediaItemTransitionReason"
    }.withNumericCode(this)

/**
 * DATA_TYPE_CUSTOM_BASE matches only its exact value, so a higher custom type such as 10001 falls
 * to "Unknown DataType (10001)".
 */
@OptIn(UnstableApi::class)
fun Int.dataTypeToString(): String =
    when (this) {
        C.DATA_TYPE_CUSTOM_BASE -> "DATA_TYPE_CUSTOM_BASE"
        C.DATA_TYPE_UNKNOWN -> "DATA_TYPE_UNKNOWN"
        C.DATA_TYPE_MEDIA -> "DATA_TYPE_MEDIA"
        C.DATA_TYPE_MEDIA_INITIALIZATION -> "DATA_TYPE_MEDIA_INITIALIZATION"
        C.DATA_TYPE_DRM -> "DATA_TYPE_DRM"
        C.DATA_TYPE_MANIFEST -> "DATA_TYPE_MANIFEST"
        C.DATA_TYPE_TIME_SYNCHRONIZATION -> "DATA_TYPE_TIME_SYNCHRONIZATION"
        C.DATA_TYPE_AD -> "DATA_TYPE_AD"
        C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> "DATA_TYPE_MEDIA_PROGRESSIVE_LIVE"
        else -> "Unknown DataType"
    }.withNumericCode(this)

fun Int.playbackStateToString(): String =
    when (this) {
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "Unknown ExoPlayer state"
    }.withNumericCode(this)

@SuppressLint("WrongConstant")
fun Logger.printPlayerEvents(events: Player.Events) {
    // A single frequent event is skipped
    val onlySystemEvents =
        events.size() == 1 && events.containsAny(
            Player.EVENT_IS_LOADING_CHANGED,
            Player.EVENT_CUES,
            Player.EVENT_TIMELINE_CHANGED,
            Player.EVENT_POSITION_DISCONTINUITY
        )

    // events.size() counts distinct event flags, so a set that pairs a listed event with any other
    // event passes this check.
    if (onlySystemEvents) return
}

/**
 * Only two reasons are named; any other value gets the unknown label with its number.
 */
fun Int.timelineChangeReasonToString(): String =
    when (this) {
        Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "Playlist changed"
        Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "Source update"
        else -> "Unknown TimelineChangeReason"
    }.withNumericCode(this)

/**
 * Shared by appendMediaLoadData and the group headers in printTracksInfo.
 */
fun Int.trackTypeToString(): String =
    when (this) {
        C.TRACK_TYPE_NONE -> "TRACK_TYPE_NONE"
        C.TRACK_TYPE_UNKNOWN -> "TRACK_TYPE_UNKNOWN"
        C.TRACK_TYPE_DEFAULT -> "TRACK_TYPE_DEFAULT"
        C.TRACK_TYPE_AUDIO -> "TRACK_TYPE_AUDIO"
        C.TRACK_TYPE_VIDEO -> "TRACK_TYPE_VIDEO"
        C.TRACK_TYPE_TEXT -> "TRACK_TYPE_TEXT"
        C.TRACK_TYPE_IMAGE -> "TRACK_TYPE_IMAGE"
        C.TRACK_TYPE_METADATA -> "TRACK_TYPE_METADATA"
        else -> "Unknown TrackType"
    }.withNumericCode(this)

@OptIn(UnstableApi::class)
fun Logger.printTracksInfo(tracks: Tracks) {
    // The dashed lines mark where each tracks dump starts and ends in the log.
    i { "-----" }

    tracks.groups.forEach { group ->
        i { "Group.Type: " + group.type.trackTypeToString() }

        // Groups of any other type, such as image or metadata, get only the type line and no
        // per-track entries.
        when (group.type) {
            C.TRACK_TYPE_AUDIO -> logTrackGroup(
                group,
                { "$label, $language" },
            )

            C.TRACK_TYPE_VIDEO -> logTrackGroup(
                group,
                { "Format($id, [$width, $height], $bitrate, $frameRate)" },
            )

            C.TRACK_TYPE_TEXT -> logTrackGroup(
                group,
                { "$label, $language" },
            )
        }
    }

    i { "-----" }
}
