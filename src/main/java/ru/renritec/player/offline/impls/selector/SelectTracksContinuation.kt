/*
 * Turns the track groups reported for one media item into DefaultTrackSelector parameters for a
 * download. Groups are bucketed by type, and each group is expanded into candidate tracks under
 * the bitrate and resolution limits. Per-type selectors then pick from those candidates, with
 * text, image and audio chosen before video, which receives them as context. Each type's choice
 * becomes overrides on the download helper's default parameters, and a type with nothing chosen is
 * disabled.
 */
package ru.renritec.player.offline.impls.selector

import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.C.TRACK_TYPE_IMAGE
import androidx.media3.common.C.TRACK_TYPE_TEXT
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * Builds download track selection parameters: text, image and audio tracks are selected first,
 * video tracks are selected with those already chosen tracks taken into account.
 */
private suspend fun SimpleDownloadTrackSelector.selectTracks(
    tracks: Tracks,
    mediaId: String,
    params: Any?,
    offlineQualityBitrateLimit: Long,
    offlineQualityResolutionLimit: Int,
): DefaultTrackSelector.Parameters {
    // Groups of any other type are dropped here, so they get no override and keep whatever the
    // defaults say.
    val tracksByType = tracks.groups.groupBy { it.type }
        .filterKeys { it in intArrayOf(TRACK_TYPE_TEXT, TRACK_TYPE_AUDIO, TRACK_TYPE_VIDEO, TRACK_TYPE_IMAGE) }
    val suggestedTracksByType = tracksByType.mapValues { (_, trackGroup) ->
        trackGroup.flatMap {
            it.toSupportedTracks(
                offlineQualityBitrateLimit,
                offlineQualityResolutionLimit
            )
        }
    }
    val textTracks = selectTextTracks(mediaId, suggestedTracksByType[TRACK_TYPE_TEXT].orEmpty(), params)
    val imageTracks = selectImageTracks(mediaId, suggestedTracksByType[TRACK_TYPE_IMAGE].orEmpty(), params)
    val audioTracks = selectAudioTracks(mediaId, suggestedTracksByType[TRACK_TYPE_AUDIO].orEmpty(), params)
    // Video must run after the other three, because it takes their combined picks as an argument.
    val videoTracks = selectVideoTracks(
        mediaId,
        suggestedTracksByType[TRACK_TYPE_VIDEO].orEmpty(),
        params,
        textTracks + imageTracks + audioTracks,
    )
    val trackSelectionOverrides = mapOf(
        TRACK_TYPE_TEXT to textTracks,
        TRACK_TYPE_IMAGE to imageTracks,
        TRACK_TYPE_AUDIO to audioTracks,
        TRACK_TYPE_VIDEO to videoTracks
    ).mapValues { it.value.toTrackSelectionOverride() }
    // Starting from the default parameters keeps their other settings, and only the four listed
    // types are changed.
    return DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS.buildUpon().apply {
        // An empty override disables the type, so the selector picks none of its tracks; for
        // example, no chosen text tracks means no subtitles are selected.
        trackSelectionOverrides.forEach { (trackType, override) ->
            setTrackTypeDisabled(trackType, override.isEmpty())
            // Clearing first ensures that overrides already in the defaults for this type are not
            // mixed with the new ones.
            clearOverridesOfType(trackType)
            override.values.forEach {
                addOverride(it)
            }
        }
    }.build()
}
