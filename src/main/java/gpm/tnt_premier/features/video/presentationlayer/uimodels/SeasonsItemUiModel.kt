/*
 * Models the entries of a season and section selector. Each entry carries two Compose state flags,
 * isSelected and isChanged, that can be read and written directly. The shared getters branch on
 * the subtype to give the entry's title resource, its season number and the video type it stands
 * for.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo

/**
 * Each subclass except TitleItem overrides both flags and passes the same objects to this
 * constructor, so the base and overriding properties hold one state instance.
 */
@Stable
sealed class SeasonsItemUiModel(
    open val isSelected: MutableState<Boolean> = mutableStateOf(false),
    open val isChanged: MutableState<Boolean> = mutableStateOf(false),
) {
    /**
     * Only SeasonItem reaches the null branch; it has no fixed title resource.
     */
    val itemTitleId: Int? get() = when (this) {
        is TitleItem -> R.string.detail_seasons_title
        is ExclusiveItem -> R.string.film_details_section_exclusives
        is TrailersItem -> R.string.film_details_section_trailers
        is MovieItem -> R.string.film_details_section_movie
        is SeriesItem -> R.string.series
        is LiveBroadcastItem -> R.string.live_broadcasts
        else -> null
    }

    /**
     * LiveBroadcastItem reports season 0. TitleItem, TrailersItem, ExclusiveItem and MovieItem
     * report null.
     */
    val seasonNumber get() = when (this) {
        is SeasonItem -> this.season.number
        is SeriesItem -> this.season.number
        is LiveBroadcastItem -> 0
        else -> null
    }

    /**
     * Anything other than trailers or exclusives counts as EPISODE, including TitleItem and
     * MovieItem.
     */
    val videoType get() = when (this) {
        is TrailersItem -> FilmVideo.Type.TRAILER
        is ExclusiveItem -> FilmVideo.Type.EXCLUSIVE
        else -> FilmVideo.Type.EPISODE
    }

    /**
     * As a single object, it keeps the base defaults, so every use shares one pair of flags.
     */
    @Stable
    data object TitleItem : SeasonsItemUiModel()

    @Stable
    data class SeasonItem(
        val season: FilmSeason,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)

    /**
     * Holds a FilmSeason like SeasonItem, but its title is the fixed series string.
     */
    @Stable
    data class SeriesItem(
        val season: FilmSeason,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)

    @Stable
    data class TrailersItem(
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)

    @Stable
    data class ExclusiveItem(
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)

    @Stable
    data class MovieItem(
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)

    @Stable
    data class LiveBroadcastItem(
        override val isSelected: MutableState<Boolean> = mutableStateOf(false),
        override val isChanged: MutableState<Boolean> = mutableStateOf(false),
    ) : SeasonsItemUiModel(isSelected, isChanged)
}
