/*
 * Fetches TV episode lists from a remote data source, wraps them in a Result and reports paging
 * state through an optional callback. Both public entry points funnel into loadVideos. The
 * whole-show path (getVideos) keeps fetching pages until the requested episode is covered. The
 * season path (getVideosSeason) uses the PageLoadType to decide whether a neighbouring page is
 * also fetched and merged. The callback gets a next page number, hasPrevious and hasNext, and a
 * branch passes null for any value it does not work out.
 */
package tech.galvatix.player.internal.core.api.tv.video.data

import java.util.concurrent.CancellationException
import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeApiModel
import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeListApiModel
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType.CURRENT_AND_NEXT_PAGE
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType.CURRENT_AND_PREVIOUS_PAGE
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType.ONLY_CURRENT_PAGE
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE

internal class TvEpisodesRepositoryImpl(
    private val tvEpisodesRemoteDataSource: TvEpisodesRemoteDataSource,
) : TvEpisodesRepository {

    override suspend fun getVideos(
        id: Int,
        page: Int,
        currentSeason: Int?,
        currentEpisodeNumber: Int?,
        seasonsSeriesMenuParameters: String?,
        updatePageCallback: ((nextPage: Int?, hasPreviousPage: Boolean?, hasNextPage: Boolean?) -> Unit)?,
    ): Result<List<TvEpisodeApiModel>> {
        // A null season becomes 0, and shouldLoadEpisode then stops at the first page whose last
        // episode has a season above 0.
        return loadVideos(
            id = id,
            page = page,
            pageLoadType = ONLY_CURRENT_PAGE,
            currentSeason = currentSeason ?: 0,
            currentEpisodeNumber = currentEpisodeNumber,
            seasonsSeriesMenuParameters = seasonsSeriesMenuParameters,
            updatePageCallback = updatePageCallback,
            isSeasonRequest = false,
        )
    }

    override suspend fun getVideos(id: Int): Result<List<TvEpisodeApiModel>> {
        // The remaining parameters come from defaults declared on the interface, so this loads
        // from page 1.
        return getVideos(id = id, page = 1)
    }

    override suspend fun getVideosSeason(
        id: Int,
        season: Int,
    ): Result<List<TvEpisodeApiModel>> {
        // Loads the first page of the season with no target episode, no menu parameters and no
        // callback.
        return getVideosSeason(
            id = id,
            page = 1,
            pageLoadType = ONLY_CURRENT_PAGE,
            currentSeason = season,
            currentEpisodeNumber = null,
        )
    }

    override suspend fun getVideosSeason(
        id: Int,
        page: Int,
        pageLoadType: PageLoadType,
        currentSeason: Int,
        currentEpisodeNumber: Int?,
        seasonsSeriesMenuParameters: String?,
        updatePageCallback: ((nextPage: Int?, hasPreviousPage: Boolean?, hasNextPage: Boolean?) -> Unit)?,
    ): Result<List<TvEpisodeApiModel>> {
        return loadVideos(
            id = id,
            page = page,
            pageLoadType = pageLoadType,
            currentSeason = currentSeason,
            currentEpisodeNumber = currentEpisodeNumber,
            seasonsSeriesMenuParameters = seasonsSeriesMenuParameters,
            updatePageCallback = updatePageCallback,
            isSeasonRequest = true,
        )
    }

    private suspend fun loadVideos(
        id: Int,
        page: Int,
        pageLoadType: PageLoadType,
        currentSeason: Int,
        currentEpisodeNumber: Int?,
        seasonsSeriesMenuParameters: String?,
        updatePageCallback: ((nextPage: Int?, hasPreviousPage: Boolean?, hasNextPage: Boolean?) -> Unit)?,
        isSeasonRequest: Boolean,
    ): Result<List<TvEpisodeApiModel>> {
        // Cancellation is rethrown so coroutine cancellation still propagates, and any other
        // exception becomes Result.failure.
        return try {
            if (isSeasonRequest) {
                // getOrNull turns a failed season fetch into a null model, so the season path
                // yields an empty or partial success rather than a failure.
                val currentModel = tvEpisodesRemoteDataSource
                    .getVideosBySeason(id, currentSeason, page, seasonsSeriesMenuParameters).getOrNull()
                val resultList = when (pageLoadType) {
                    ONLY_CURRENT_PAGE -> {
                        if (currentModel != null) {
                            // A non-empty page with fewer than EPISODES_PER_PAGE items is padded
                            // with the previous page. For example, if page 3 returns 5 episodes,
                            // page 2's 12 are prepended, giving 17.
                            if (!currentModel.results.isNullOrEmpty() && currentModel.results!!.size < EPISODES_PER_PAGE) {
                                getCurrentAndPreviousPages(
                                    currentModel,
                                    id,
                                    page,
                                    currentSeason,
                                    seasonsSeriesMenuParameters,
                                    updatePageCallback,
                                )
                            } else {
                                updatePageCallback?.invoke(
                                    null,
                                    hasPreviousPage(currentModel),
                                    currentModel.hasNext ?: false,
                                )
                                currentModel.results ?: emptyList()
                            }
                        } else {
                            // With no model at all, the callback reports that there is neither a
                            // previous nor a next page.
                            updatePageCallback?.invoke(null, false, false)
                            emptyList()
                        }
                    }
                    ONLY_NEXT_PAGE -> {
                        // Only hasNext is reported here, and hasPrevious is left null.
                        updatePageCallback?.invoke(
                            null,
                            null,
                            hasNextPage(currentModel),
                        )
                        currentModel?.results ?: emptyList<TvEpisodeApiModel>()
                    }
                    ONLY_PREVIOUS_PAGE -> {
                        // Only hasPrevious is reported here, and hasNext is left null.
                        updatePageCallback?.invoke(
                            null,
                            hasPreviousPage(currentModel),
                            null,
                        )
                        currentModel?.results ?: emptyList<TvEpisodeApiModel>()
                    }
                    CURRENT_AND_NEXT_PAGE -> {
                        // Page + 1 is fetched only when the current page says one exists. The
                        // reported hasNext then comes from that next page, not from the current
                        // one.
                        if (currentModel?.hasNext == true) {
                            val nextPageModel = tvEpisodesRemoteDataSource.getVideosBySeason(
                                id,
                                currentSeason,
                                page + 1,
                                seasonsSeriesMenuParameters,
                            ).getOrNull()

                            updatePageCallback?.invoke(
                                null,
                                hasPreviousPage(currentModel),
                                hasNextPage(nextPageModel),
                            )

                            // The list is copied into a new ArrayList, so appending the next
                            // page's results does not alter the current model's list.
                            ArrayList(currentModel.results ?: mutableListOf()).apply {
                                nextPageModel?.results?.let { addAll(it) }
                            }
                        } else {
                            // hasNextPage returns null for a missing model, and the elvis turns
                            // that into false.
                            updatePageCallback?.invoke(
                                null,
                                hasPreviousPage(currentModel),
                                hasNextPage(currentModel) ?: false,
                            )
                            currentModel?.results ?: emptyList()
                        }
                    }
                    CURRENT_AND_PREVIOUS_PAGE -> {
                        getCurrentAndPreviousPages(
                            currentModel,
                            id,
                            page,
                            currentSeason,
                            seasonsSeriesMenuParameters,
                            updatePageCallback,
                        )
                    }
                }
                Result.success(resultList)
            } else {
                // Unlike the season path, a failed fetch here throws and ends up as Result.failure
                // through the catch below.
                var model = tvEpisodesRemoteDataSource.getVideos(id, page, seasonsSeriesMenuParameters).getOrThrow()
                var currentPage = page
                val resultList: ArrayList<TvEpisodeApiModel> = ArrayList(model.results ?: mutableListOf())
                // If the first page has no results, lastEpisode starts as null.
                var lastEpisode: TvEpisodeApiModel? = resultList.lastOrNull()

                // Keep loading pages until the requested episode is reached
                while (shouldLoadEpisode(
                        season = currentSeason,
                        episodeNumber = currentEpisodeNumber,
                        lastEpisode = lastEpisode,
                        hasNext = model.hasNext,
                    )
                ) {
                    // Pages are requested one after another from the starting page, and each
                    // page's results are appended in order.
                    currentPage += 1
                    model = tvEpisodesRemoteDataSource.getVideos(id, currentPage, seasonsSeriesMenuParameters).getOrThrow()
                    model.results?.let { resultList.addAll(it) }
                    // lastEpisode always tracks the final loaded episode, which is what
                    // shouldLoadEpisode compares against.
                    lastEpisode = resultList.last()
                }

                // The reported next page is the one after the last page loaded. For example,
                // starting at page 1 and looping through pages 2 and 3 gives 4.
                updatePageCallback?.invoke(
                    currentPage + 1,
                    null,
                    model.hasNext ?: false,
                )
                Result.success(resultList)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Merges the previous page in front of the current one when a previous page exists. The
     * callback's hasPrevious then describes the page before that, while hasNext still comes from
     * the current page.
     */
    private suspend fun getCurrentAndPreviousPages(
        currentModel: TvEpisodeListApiModel?,
        id: Int,
        page: Int,
        currentSeason: Int,
        seasonsSeriesMenuParameters: String?,
        updatePageCallback: ((nextPage: Int?, hasPreviousPage: Boolean?, hasNextPage: Boolean?) -> Unit)?,
    ): List<TvEpisodeApiModel> {
        // hasPreviousPage is three-valued, and null means the current model itself is missing.
        when (hasPreviousPage(currentModel)) {
            true -> {
                // If this fetch fails, only the current page's results are returned, but they are
                // still reported as if merged.
                val previousPageModel = tvEpisodesRemoteDataSource.getVideosBySeason(
                    id,
                    currentSeason,
                    page - 1,
                    seasonsSeriesMenuParameters,
                ).getOrNull()
                updatePageCallback?.invoke(
                    null,
                    hasPreviousPage(previousPageModel),
                    hasNextPage(currentModel),
                )
                return ArrayList(previousPageModel?.results ?: mutableListOf()).apply {
                    addAll(
                        currentModel?.results ?: arrayListOf(),
                    )
                }
            }
            false -> {
                // With no previous page, the current results are returned as they are, and hasNext
                // comes from the current model.
                updatePageCallback?.invoke(null, false, hasNextPage(currentModel))
                val results = currentModel?.results
                if (results != null) {
                    return results
                }
            }
            null -> updatePageCallback?.invoke(null, false, false)
        }

        // This is reached when the model is missing or when its results are null.
        return emptyList()
    }

    /**
     * Decides whether the whole-show loop fetches another page, which needs a next page and a last
     * episode short of the target. For example, with target season 2, episode 5: a last episode of
     * 1x9 or 2x3 means load more, while 2x5 or 3x1 means stop. A null lastEpisode counts as season
     * 0, episode 0.
     */
    private fun shouldLoadEpisode(
        season: Int,
        episodeNumber: Int?,
        lastEpisode: TvEpisodeApiModel?,
        hasNext: Boolean?,
    ): Boolean {
        var shouldLoad = false

        if (hasNext == true) {
            // If the target season is later than the last loaded season, the method keeps loading
            // whatever the episode number is.
            if (season > (lastEpisode?.season ?: 0))
                return true

            // Reaching here means the last loaded season is already past the target, so loading
            // stops.
            if (season != (lastEpisode?.season ?: 0))
                return false

            // A null target episode counts as 0, so within the target season no further page is
            // loaded.
            if ((episodeNumber ?: 0) > (lastEpisode?.episode ?: 0))
                shouldLoad = true
        }

        return shouldLoad
    }

    /**
     * Returns:
     *  - true if a next page exists.
     *  - false if it doesn't.
     *  - null if there is no model.
     */
    private fun hasNextPage(model: TvEpisodeListApiModel?): Boolean? {
        model?.let {
            return model.hasNext ?: false
        } ?: return null
    }

    /**
     * Returns:
     *  - true if the previous page exists.
     *  - false if it doesn't.
     *  - null if there is no model.
     */
    private fun hasPreviousPage(model: TvEpisodeListApiModel?): Boolean? {
        model?.let {
            // A previous page counts as existing only when the model's previous field is non-null
            // and non-blank.
            return !model.previous.isNullOrBlank()
        } ?: return null
    }

    private companion object {
        /**
         * Used only to detect a short page in ONLY_CURRENT_PAGE season loads.
         */
        const val EPISODES_PER_PAGE = 12
    }
}
