package tech.galvatix.player.internal.core.api.tv.video.data

import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeApiModel
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase

/**
 * Interface of repository for providing video list.
 */
internal interface TvEpisodesRepository {
    /**
     * Returns list of videos models
     * Used for fetching episodes of the specified series
     */
    suspend fun getVideos(
        id: Int,
        page: Int,
        currentSeason: Int? = null,
        currentEpisodeNumber: Int? = null,
        seasonsSeriesMenuParameters: String? = null,
        updatePageCallback: ((lastPage: Int, hasNextPage: Boolean, hasPreviousPage: Boolean) -> Unit)? = null,
    ): Result<List<TvEpisodeApiModel>>

    /**
     * Fetches videos for ID of a series
     *
     * @param id an UMA series ID to fetch videos for
     */
    suspend fun getVideos(id: Int): Result<List<TvEpisodeApiModel>>

    /**
     * Returns list of videos models
     * Used for fetching all episodes of the specified season of a series
     */
    suspend fun getVideosSeason(
        id: Int,
        season: Int
    ): Result<List<TvEpisodeApiModel>>

    /**
     * Returns list of videos models
     * Used for fetching certain episodes of the specified season of a series
     */
    suspend fun getVideosSeason(
        id: Int,
        page: Int,
        pageLoadType: GetEpisodesUseCase.PageLoadType,
        currentSeason: Int,
        currentEpisodeNumber: Int? = null,
        seasonsSeriesMenuParameters: String? = null,
        updatePageCallback: ((lastPage: Int, hasNextPage: Boolean, hasPreviousPage: Boolean) -> Unit)? = null,
    ): Result<List<TvEpisodeApiModel>>
}
