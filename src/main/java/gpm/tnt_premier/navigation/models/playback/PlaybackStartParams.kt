/*
 * Bundles everything needed to start playback into one Serializable value: display data,
 * identifiers, stream and licence request data, resume position, download flags and cues.
 */
package gpm.tnt_premier.navigation.models.playback

import java.io.Serializable

/**
 * Every field is read-only except trackingId, which can be set after construction; as a data
 * class, equality compares all fields, cues included.
 */
data class PlaybackStartParams(
    val title: String,
    val imageUrl: String?,
    val ageRestriction: Int?,
    val type: PlaybackVideoType?,
    val umaId: String,
    val vodId: String,
    val mediaId: String,
    val playUrl: String,
    val licenceUrl: String,
    val customData: String,
    val cookie: String,
    val lastPlayTimeMs: Long,
    val isDownloaded: Boolean,
    val isDownloadAllowed: Boolean?,
    val productId: String,
    val cues: List<PlaybackCue>,
    val isInner: Boolean,
    var trackingId: String?,
) : Serializable
