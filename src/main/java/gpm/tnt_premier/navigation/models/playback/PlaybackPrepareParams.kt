/*
 * Closed, serializable hierarchy of the inputs playback preparation can start from. Each subclass
 * adds its own identifiers and passes the shared display fields up to the base constructor. Only
 * UmaTrackRequiredAuth forwards a trackingId; every other case passes null.
 */
package gpm.tnt_premier.navigation.models.playback

import java.io.Serializable

sealed class PlaybackPrepareParams(
    val title: String,
    val imageUrl: String?,
    val type: PlaybackVideoType?,
    val ageRestriction: Int?,
    val trackingId: String?,
    var fromVideo: Boolean = false,
) : Serializable {

    class Uma(
        val umaId: String,
        val isDownloadAllowed: Boolean? = null,
        val isNeedReplaceScreen: Boolean = false,
        val isNeedCheckAgeRestriction: Boolean = true,
        title: String,
        imageUrl: String?,
        type: PlaybackVideoType,
        ageRestriction: Int?,
    ) : PlaybackPrepareParams(title, imageUrl, type, ageRestriction, null)

    class UmaTrack(
        val trackId: String,
        val umaId: String,
        val timeMs: Long,
        val season: Int? = null,
        title: String,
        imageUrl: String?,
        type: PlaybackVideoType?,
        ageRestriction: Int?,
    ) : PlaybackPrepareParams(title, imageUrl, type, ageRestriction, null)

    class UmaTrackRequiredAuth(
        val trackId: String,
        val umaId: String,
        title: String,
        imageUrl: String?,
        type: PlaybackVideoType,
        ageRestriction: Int?,
        trackingId: String?,
    ) : PlaybackPrepareParams(title, imageUrl, type, ageRestriction, trackingId)

    /**
     * History requires a non-null imageUrl, although the base field is nullable.
     */
    class History(
        val umaId: String,
        val vodId: String,
        val timeMs: Long,
        title: String,
        imageUrl: String,
        type: PlaybackVideoType?,
        ageRestriction: Int?,
    ) : PlaybackPrepareParams(title, imageUrl, type, ageRestriction, null)

    /**
     * Download always reports PlaybackVideoType.Unknown, so its type is never null.
     */
    class Download(
        val downloadId: String,
        title: String,
        imageUrl: String?,
        ageRestriction: Int?,
    ) : PlaybackPrepareParams(title, imageUrl, PlaybackVideoType.Unknown, ageRestriction, null)

    /**
     * Video sends an empty title, type Unknown and nulls up to the base, so only umaVideoId and
     * the two flags carry data.
     */
    class Video(val umaVideoId: String, val isNeedReplaceScreen: Boolean = false, val isNeedCheckAgeRestriction: Boolean = true) : PlaybackPrepareParams("", null, PlaybackVideoType.Unknown, null, null)
}
