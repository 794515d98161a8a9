/*
 * Describes a video to play: Gson-mapped playback fields plus derived values that choose the
 * player mode. contentType turns episodic or force-serial content into a playlist unless the item
 * is a download, and isLive flags channel streams. The factory from builds an instance from a feed
 * card, converting its start position from seconds to milliseconds and keeping season and episode
 * only for serial content.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import java.io.Serializable

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class VideoData(
    @SerializedName("film_video_id")
    val filmVideoId: String? = null,
    @SerializedName("type")
    val type: String = TYPE_COMMON,
    @SerializedName("view_progress_ms")
    val viewProgressMs: Long = 0L,
    @SerializedName("ask_continue_play")
    val askContinuePlay: Boolean = false,
    @SerializedName("watched")
    val isWatched: Boolean? = null,
    @SerializedName("film_type")
    val filmType: String? = null,
    @SerializedName("type_info")
    val typeInfo: String? = null,
    @SerializedName("film_video")
    val filmVideo: FilmVideo? = null,
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("season")
    val season: Int? = null,
    @SerializedName("episode")
    val episode: Int? = null,
    @SerializedName("age_restriction")
    val ageRestriction: Int? = null,
    @SerializedName("check_auth")
    val checkAuth: Boolean = false,
    @SerializedName("isForceSerialContent")
    val isForceSerialContent: Boolean = false,
    @SerializedName("promoVideoOnboardingParams")
    val promoVideoOnboardingParams: PromoVideoOnboardingParams? = null,
) : Serializable {

    /**
     * Resolves the playback mode. For example, type COMMON with isForceSerialContent true yields
     * PLAYLIST, while type DOWNLOAD is returned unchanged even for episodic content. A null
     * filmType is passed to hasEpisodes as an empty string.
     */
    val contentType: String
        get() =
            if ((isForceSerialContent || FilmType.NAMES.hasEpisodes(filmType.orEmpty())) && type != TYPE_DOWNLOAD) {
                TYPE_PLAYLIST
            } else {
                type
            }

    /**
     * Live only when type is CHANNELS, regardless of filmType.
     */
    val isLive: Boolean
        get() = type == TYPE_CHANNELS

    /**
     * String values compared against type; TYPE_COMMON is the default when the JSON omits it.
     */
    companion object {
        const val TYPE_COMMON = "COMMON"
        const val TYPE_PLAYLIST = "PLAYLIST"
        const val TYPE_CHANNELS = "CHANNELS"
        const val TYPE_DOWNLOAD = "DOWNLOAD"
        const val SERIALIZE_VERSION = 4

        /**
         * Создает VideoData из ResultsItemCardgroup вместе с promoVideoOnboardingParams,
         * извлекая данные из объекта карточки контента.
         *
         * @param data Элемент карточки контента
         * @return VideoData с promoVideoOnboardingParams
         */
        fun from(data: ResultsItemCardgroup): VideoData {
            val objectApi = data.objectApi
            val type = objectApi?.type
            val typeName = type?.name
            val video = data.video
            // The card position is in seconds, so 90 becomes 90000 ms, which seeds both
            // viewProgressMs and the promo params.
            val startPositionMs = data.position.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            return VideoData(
                filmVideoId = video?.id,
                viewProgressMs = startPositionMs,
                filmType = typeName,
                filmVideo = video?.let { FilmVideo(it) },
                contentId = objectApi?.id,
                slug = objectApi?.slug,
                season = video?.season.takeIf { type?.isSerialContent() == true },
                episode = video?.episode.takeIf { type?.isSerialContent() == true },
                ageRestriction = objectApi?.extractAgeRestriction(),
                promoVideoOnboardingParams = createMinimalPromoParams(
                    video?.id,
                    objectApi?.slug,
                    objectApi?.id,
                    startPositionMs,
                ),
            )
        }
    }
}
