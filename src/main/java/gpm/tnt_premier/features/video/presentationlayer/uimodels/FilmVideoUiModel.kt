/*
 * Immutable Compose model of one video's display data, plus values derived from it: a URL slug, a
 * clock-style duration label, watch progress as a fraction and a TV-show flag; null-tolerant
 * extensions classify items by type code.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable

import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.isTrailerType
import gpm.tnt_premier.objects.channels.LabelV2
import gpm.tnt_premier.objects.video.VideoLabel

import java.util.Locale

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.ImmutableList

@Immutable
data class FilmVideoUiModel(
    val id: String? = null,
    val title: String? = null,
    val labels: ImmutableList<VideoLabel>? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val videoUrl: String? = null,
    val hits: Int? = null,
    val durationMs: Int? = null,
    val isAdult: Boolean? = null,
    val isLivestream: Boolean? = null,
    val commentCount: Int? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val typeInfo: String? = null,
    val allowDownload: Boolean? = null,
    val allTags: ImmutableList<FilmVideo.Tag>? = null,
    val trackId: String? = null,
    val fragment: Int? = null,
    val positionSec: Int? = 0,
    val focusVideo: Boolean = false,
    val isWatched: Boolean = false,
    val accessibility: String?  = null,
    val access: String?  = null,
    val eventId: String?  = null,
    val startDate: String?  = null,
    val endDate: String?  = null,
    val channelLogo: String?  = null,
    val labelsV2: ImmutableList<LabelV2>? = null
) {
    /**
     * Last non-empty path segment, so a trailing slash is ignored: "live/first/" gives "first";
     * null if videoUrl is null or has no non-empty segment.
     */
    val channelSlug: String?
        get() = videoUrl?.split("/")?.lastOrNull{it.isNotEmpty()}

    /**
     * Hours show only when nonzero; minutes and seconds are remainders below 60: 3725000 ms gives
     * "1:02:05", 65000 ms gives " 1:05", since %2d pads with a space.
     */
    val durationText: String?
        get() {
            return durationMs?.toDuration(DurationUnit.MILLISECONDS)?.let { duration ->
                val h = duration.inWholeHours.toInt()
                val m = (duration.inWholeMinutes % 60).toInt()
                val s = (duration.inWholeSeconds % 60).toInt()
                if (h > 0) {
                    String.format(Locale.US,"%d:%02d:%02d", h, m, s)
                } else {
                    String.format(Locale.US,"%2d:%02d", m, s)
                }
            }
        }

    /**
     * positionSec is turned into milliseconds and divided by durationMs: 30 s of 60000 ms gives
     * 0.5; watched items always give 1, otherwise null if either value is missing.
     */
    val normalizedProgress: Float? get() {
        return if (isWatched) 1f else positionSec?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds?.let { positionMs -> durationMs?.let { durationMs -> positionMs.toFloat() / durationMs.toFloat() } }
    }
    /**
     * True only for an entry with an event id but a null or blank id.
     */
    val isTvShow: Boolean get() = eventId != null && id.isNullOrBlank()
}

fun FilmVideoUiModel?.getRelationType() = this?.typeInfo

fun FilmVideoUiModel?.isEpisode() = this?.typeInfo == FilmVideo.Type.EPISODE.code

fun FilmVideoUiModel?.isTrailer() = this?.typeInfo.isTrailerType()
