/*
 * Holds a film's UI data with its episode, bonus and trailer lists, and derives from them which
 * video to play, the duration or season label, and whether to offer continued watching. Most
 * lookups search extras, where episodes come before bonuses and bonuses before trailers, so the
 * first match follows that order.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import android.content.Context
import androidx.compose.runtime.Immutable
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.video.VideoResultItems
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import gpm.premier.component.presnetationlayer.misc.StringUtils

@Immutable
data class FilmEntityUiModel(
    val film: FilmUiModel,
    val episodesResultItems: VideoResultItems? = null,
    val trailersResultItems: VideoResultItems? = null,
    val bonusesResultItems: VideoResultItems? = null,
    val trailers: ImmutableList<FilmVideoUiModel>,
    val episodes: ImmutableList<FilmVideoUiModel>,
    val bonuses: ImmutableList<FilmVideoUiModel>,
    val personsResultItem: PersonsResultItemUiModel?,
    val seasons: ImmutableList<FilmSeason>?,
    val accessibility: String?,
    val lastViewedVideo: FilmVideoUiModel? = null,
    val isTvShow: Boolean?,
) {

    /**
     * Searches extras, so a matching episode wins over a bonus, and a bonus over a trailer.
     */
    private fun findFirstByType(type: FilmVideo.Type) =
        extras.firstOrNull { it.typeInfo == type.code }

    fun findEpisode(): FilmVideoUiModel? = findFirstByType(FilmVideo.Type.EPISODE)

    /**
     * A focus trailer wins; otherwise the first trailer-typed video from any list is used.
     */
    fun findTrailer(): FilmVideoUiModel? {
        return trailers.firstOrNull {
            it.focusVideo == true
        } ?: findFirstByType(FilmVideo.Type.TRAILER)
    }

    val availableVideo: FilmVideoUiModel?
        get() {
            // A focus video among progress-capable extras overrides the show and movie rules
            // below.
            val focusVideo = extras
                .filter { it.typeInfo.canHaveProgress() }
                .firstOrNull {
                    it.focusVideo == true
                }
            if (focusVideo != null) return focusVideo
            // shows start from the latest non-teaser episode, everything else from the first one
            val episode = if (film.type?.name == "show") {
                episodes.findLast { it.typeInfo != FilmVideo.Type.TEASER.code }
            } else episodes.firstOrNull { it.typeInfo != FilmVideo.Type.TEASER.code }

            // Without a usable episode, the first bonus is chosen, then a trailer; null when
            // nothing matches.
            return episode ?: bonuses.firstOrNull() ?: findTrailer()
        }

    /**
     * Built anew on every read.
     */
    val extras: ImmutableList<FilmVideoUiModel>
        get() = (episodes + bonuses + trailers).toImmutableList()

    fun getFilmDurationOrSeasonsCount(context: Context): String? {
        // A non-empty season list takes precedence; an empty one falls through to the episode
        // duration.
        seasons?.let { list ->
            if (list.isNotEmpty()) return StringUtils.getPluralForm(context, R.array.season_plurals, list.size)
        }
        // Example: 5,400,000 ms gives h = 1 and m = 30 for the hours format, while 2,700,000 ms
        // gives h = 0 and m = 45 for the minutes-only format.
        findEpisode()?.durationMs?.toDuration(DurationUnit.MILLISECONDS)?.also {
            val h = it.inWholeHours
            val m = it.inWholeMinutes % 60
            return if (h > 0) {
                context.getString(R.string.duration, h, m)
            } else {
                context.getString(R.string.duration_min, m)
            }
        }
        // Reached when there are no seasons and no EPISODE-typed video has a duration.
        return null
    }

    val hasBonuses: Boolean
        get() = bonuses.isNotEmpty()

    val hasEpisodes: Boolean
        get() = episodes.isNotEmpty()

    val hasLiveBroadcast: Boolean
        get() {
            // Only a TV show that has a season numbered 0 counts.
            return if (isTvShow == true) {
                seasons?.findLast { it.number == 0 } != null
            } else {
                false
            }
        }

    val hasSeasons: Boolean
        get() = !seasons.isNullOrEmpty()

    val hasTeasers: Boolean
        get() = findFirstByType(FilmVideo.Type.TEASER) != null

    val hasTrailers: Boolean
        get() = trailers.isNotEmpty()

    /**
     * An authorized user resumes the last viewed video when one exists; otherwise availableVideo
     * decides.
     */
    fun getWatchVideo(isAuthorized: Boolean = true): FilmVideoUiModel? =
        (if (isAuthorized) lastViewedVideo else null) ?: availableVideo

    fun hasOnlyTrailers(): Boolean = hasTrailers && !hasEpisodes && !hasBonuses

    fun isContinueWatching(isAuthorized: Boolean = true): Boolean {
        if (!isAuthorized) return false
        val availableVideo = getWatchVideo()

        // A missing id on either side counts as not matching.
        val isFirstVideo = episodes.firstOrNull()?.id?.let { id ->
            availableVideo?.id?.let { availableId ->
                id == availableId
            }
        } ?: false

        val isLastVideo = episodes.lastOrNull()?.id?.let { id ->
            availableVideo?.id?.let { availableId ->
                id == availableId
            }
        } ?: false

        // Needs a progress-capable video with a saved position above zero, e.g. 120 s; a first or
        // last episode must also be unwatched, while a middle episode qualifies even when watched.
        return availableVideo != null &&
                availableVideo.typeInfo.canHaveProgress() &&
                (availableVideo.positionSec.takeIf { it ?: 0 > 0 } != null) &&
                ((isFirstVideo || isLastVideo).not() || !availableVideo.isWatched)
    }

    val isMovie: Boolean
        get() = film.type?.name == "movie"
}
