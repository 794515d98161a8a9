package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.channels.LabelV2
import gpm.tnt_premier.objects.history.Video
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.VideoLabel
import java.io.Serializable

/**
 * One video of a film: an episode, trailer, teaser, exclusive or announce. typeInfo holds the
 * type code (see [Type]); every field may be absent in the JSON.
 */
data class FilmVideo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("labels") val labels: List<VideoLabel>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_for_card") val titleForCard: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("hits") val hits: Int? = null,
    @SerializedName("duration_ms") val durationMs: Int? = null,
    @SerializedName("is_adult") val isAdult: Boolean? = null,
    @SerializedName("is_livestream") val isLivestream: Boolean? = null,
    @SerializedName("comments_count") val commentCount: Int? = null,
    @SerializedName("season") val season: Int? = null,
    @SerializedName("episode") val episode: Int? = null,
    @SerializedName("type") val typeInfo: String? = null,
    @SerializedName("allow_download") val allowDownload: Boolean? = null,
    @SerializedName("all_tags") val allTags: List<Tag?>? = null,
    @SerializedName("track_id") val trackId: String? = null,
    @SerializedName("fragment") val fragment: Int? = null,
    @SerializedName("focus_video") val focusVideo: Boolean? = null,
    @SerializedName("position_sec") val positionSec: Int? = null,
    @SerializedName("is_watched") val isWatched: Boolean? = null,
    @SerializedName("access") val access: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("labels_v2") val labelsV2: List<LabelV2>? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("channel_logo") val channelLogo: String? = null,
) : Serializable {

    /**
     * Builds the video from a view-history entry. The history duration is in seconds.
     */
    constructor(video: Video, typeInfo: String? = null) : this(
        id = video.id,
        title = video.title,
        description = video.description,
        thumbnailUrl = video.thumbnailUrl,
        videoUrl = video.videoUrl,
        hits = video.hits,
        durationMs = video.duration?.times(1000),
        isAdult = video.isAdult,
        isLivestream = video.isLivestream,
        commentCount = video.commentsCount,
        season = video.season,
        episode = video.episode,
        typeInfo = typeInfo,
        trackId = video.trackId?.toString(),
    )

    /**
     * Builds the video from the video block of a feed card. The card duration is in seconds, and
     * the type name becomes typeInfo.
     */
    constructor(video: VideoDetails) : this(
        id = video.id,
        title = video.title,
        description = video.description,
        thumbnailUrl = video.thumbnailUrl,
        videoUrl = video.videoUrl,
        durationMs = video.duration?.times(1000),
        isAdult = video.isAdult,
        season = video.season,
        episode = video.episode,
        typeInfo = video.type?.name,
        trackId = video.trackId.toString(),
    )

    /**
     * Video kinds by the code the API sends in typeInfo.
     */
    enum class Type(val code: String) {
        EPISODE("episode"),
        TRAILER("trailer"),
        TEASER("teaser"),
        EXCLUSIVE("exclusive"),
        ANNOUNCE("announce");

        companion object {
            /** Null or an unknown code gives null. */
            fun fromCode(code: String?): Type? = entries.firstOrNull { it.code == code }
        }
    }

    /**
     * How a video may be watched, by the code in [access].
     */
    enum class AccessType(val code: String) {
        AVOD("avod");

        companion object {
            /** Matching ignores case; an unknown code gives null. */
            fun from(code: String): AccessType? = entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }

    /**
     * Video type as an object, as view history sends it.
     */
    data class TypeInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
    ) : Serializable

    /**
     * A tag on the video, with the label it is shown with.
     */
    data class Tag(
        @SerializedName("id") val id: String? = null,
        @SerializedName("label") val label: Label? = null,
    ) : Serializable {
        data class Label(
            @SerializedName("name") val name: String? = null,
            @SerializedName("textColor") val textColor: String? = null,
            @SerializedName("bgColor") val bgColor: String? = null,
        ) : Serializable
    }
}

fun FilmVideo?.getRelationType(): String? {
    return this?.typeInfo
}

/**
 * Returns an empty string, not null, when there is no filmVideo or typeInfo.
 */
fun VideoData.getRelationType(): String {
    return this.filmVideo?.getRelationType() ?: ""
}


fun String?.canHaveProgress(): Boolean {
    // A null type never has progress, and neither do teasers or trailers.
    val value = this ?: return false
    return value != FilmVideo.Type.TEASER.code && value != FilmVideo.Type.TRAILER.code
}

fun FilmVideo.getAccessType(): FilmVideo.AccessType? {
    return FilmVideo.AccessType.from(this.access ?: "")
}

/**
 * Adds a pipe only when relationType is non-empty. For example, ("movie", "trailer") gives
 * "movie|trailer" and ("movie", null) gives "movie".
 */
fun getFullContentType(contentType: String? = null, relationType: String? = null): String {
    if (relationType.isNullOrEmpty()) {
        return contentType ?: ""
    }
    return (contentType ?: "") + "|" + relationType
}

fun String?.isExclusiveType(): Boolean {
    return this == FilmVideo.Type.EXCLUSIVE.code
}

fun String?.isTrailerType(): Boolean {
    return this == FilmVideo.Type.TRAILER.code
}
