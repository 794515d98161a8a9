/*
 * Extension functions that turn media3 track groups into the app's audio and text track models,
 * and write video quality, audio and subtitle choices back into the player's track selection.
 * Every reader goes through getTrackGroupsOfType, then builds one model per group from that
 * group's first format. Every writer copies trackSelectionParameters with buildUpon, changes
 * overrides or preferences, and assigns the built result back so the player selects tracks again.
 * No state is kept between calls: VideoQualityMap is rebuilt from currentTracks each time.
 */
package one.premier.base.player.utils

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.quality.VideoQualityMap

import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * The map is rebuilt from currentTracks on every call, so the answer reflects only the tracks the
 * player has right now.
 */
fun Player.isQualitySupported(videoQuality: VideoQuality): Boolean {
    val videoTrackQualityHolder = VideoQualityMap(currentTracks)
    return videoTrackQualityHolder.isQualitySupported(videoQuality, currentTracks)
}

/**
 * Returns null when there is no non-empty video group. Returns Auto when the map gives no track
 * indexes for the requested quality. Otherwise returns the requested quality itself. Only the
 * first video group is ever overridden.
 */
fun Player.setVideoQuality(videoQuality: VideoQuality): VideoQuality? {
    val videoTracks = currentTracks.getVideoTracks().firstOrNull()
    return if (videoTracks != null) {
        val videoTrackQualityHolder = VideoQualityMap(currentTracks)
        val trackOverrides = videoTrackQualityHolder.getTrackIndexes(videoQuality)

        // With no matching indexes, dropping all video overrides lets the player choose video
        // tracks by itself again.
        if (trackOverrides.isEmpty()) {
            val parametersBuilder = trackSelectionParameters
                .buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)

            trackSelectionParameters = parametersBuilder.build()
            VideoQuality.Auto
        } else {
            // The indexes are positions inside the first video group's mediaTrackGroup.
            // setOverrideForType replaces any earlier video override rather than adding to it.
            val videoTrackOverride = TrackSelectionOverride(videoTracks.mediaTrackGroup, trackOverrides)

            val parametersBuilder = trackSelectionParameters
                .buildUpon()
                .setOverrideForType(videoTrackOverride)
            trackSelectionParameters = parametersBuilder.build()
            videoQuality
        }
    } else {
        null
    }
}

fun MediaSessionPlayer.setAudioTrack(audioTrackModel: AudioTrackModel) {
    // Audio overrides are cleared first so that the language, role and MIME preferences decide the
    // selection. A null mimeType is passed as an empty string.
    val parametersBuilder = trackSelectionParameters
        .buildUpon()
        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        .setPreferredAudioLanguage(audioTrackModel.language)
        .setPreferredAudioRoleFlags(audioTrackModel.role)
        .setPreferredAudioMimeType(audioTrackModel.mimeType ?: "")

    trackSelectionParameters = parametersBuilder.build()
}

fun MediaSessionPlayer.setTextTrack(textTrackModel: TextTrackModel?) {
    // A null model disables the text type entirely. A non-null model enables it again, clears
    // overrides, and steers the selection through language and role preferences.
    val parametersBuilder = trackSelectionParameters
        .buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textTrackModel == null)
        .clearOverridesOfType(C.TRACK_TYPE_TEXT)

    if (textTrackModel != null) {
        parametersBuilder
            .setPreferredTextLanguage(textTrackModel.language)
            .setPreferredTextRoleFlags(textTrackModel.role)
    }

    trackSelectionParameters = parametersBuilder.build()
}

fun Tracks.getVideoTracks(): List<Tracks.Group> =
    getTrackGroupsOfType(C.TRACK_TYPE_VIDEO)

fun Tracks.getAudioTracks(): List<Tracks.Group> =
    getTrackGroupsOfType(C.TRACK_TYPE_AUDIO)

fun Tracks.getTextTracks(): List<Tracks.Group> =
    getTrackGroupsOfType(C.TRACK_TYPE_TEXT)

/**
 * Each group is represented by its format at index 0. A null id, label or language becomes an
 * empty string.
 */
fun Tracks.getTextTrackList(): List<TextTrackModel> =
    getTextTracks().map { trackGroup ->
        val format = trackGroup.getTrackFormat(0)
        TextTrackModel(
            id = format.id ?: "",
            label = format.label ?: "",
            language = format.language ?: "",
            role = format.roleFlags
        )
    }

/**
 * Returns the first selected text group as a model, or null when no text group is selected.
 */
fun Tracks.getCurrentTextTrack(): TextTrackModel? {
    return getTextTracks()
        .filter { it.isSelected }
        .map { trackGroup ->
            val format = trackGroup.getTrackFormat(0)
            TextTrackModel(
                id = format.id ?: "",
                label = format.label ?: "",
                language = format.language ?: "",
                role = format.roleFlags
            )
        }
        .firstOrNull()
}

fun Tracks.getAudioTrackList(): List<AudioTrackModel> =
    getAudioTracks().map { trackGroup ->
        val format = trackGroup.getTrackFormat(0)
        AudioTrackModel(
            id = format.id ?: "",
            label = format.label ?: "",
            language = format.language ?: "",
            mimeType = format.sampleMimeType,
            role = format.roleFlags
        )
    }

fun Tracks.getCurrentAudioTrack(): AudioTrackModel? {
    return getAudioTracks()
        .filter { it.isSelected }
        .map { trackGroup ->
            val format = trackGroup.getTrackFormat(0)
            AudioTrackModel(
                id = format.id ?: "",
                label = format.label ?: "",
                language = format.language ?: "",
                mimeType = format.sampleMimeType,
                role = format.roleFlags
            )
        }
        .firstOrNull()
}

/**
 * Groups with zero tracks are dropped, so the callers' getTrackFormat(0) always has a track to
 * read.
 */
private fun Tracks.getTrackGroupsOfType(trackType: @C.TrackType Int): ArrayList<Tracks.Group> =
    groups
        .filter { (it.type == trackType) && (it.length > 0) }
        .toCollection(ArrayList())
