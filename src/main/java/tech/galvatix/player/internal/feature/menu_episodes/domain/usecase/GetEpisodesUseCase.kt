/*
 * Looks up the show id through GetShowIdUseCase, then fetches a page of that show's episodes from
 * TvEpisodesRepository. The season, episode, page, UmaProvider's menu parameters and the caller's
 * callback are passed on unchanged. If either step fails, the caller gets a single failed Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository
import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeApiModel
import tech.galvatix.player.internal.feature.content.uma.UmaProvider

internal class GetEpisodesUseCase(
    private val tvEpisodesRepository: TvEpisodesRepository,
    private val getShowIdUseCase: GetShowIdUseCase
) {
    suspend operator fun invoke(
        currentSeasonNumber: Int,
        currentEpisodeNumber: Int,
        page: Int,
        updatePageCallback: (Int, Boolean) -> Unit
    ): Result<List<TvEpisodeApiModel>> {
        // Cancellation is propagated; any other error becomes a failed result.
        return try {
            // If the id lookup fails, getOrThrow stops here, so the repository is never called and
            // the catch below returns that error.
            val showId = getShowIdUseCase().getOrThrow()
            Result.success(
                tvEpisodesRepository.getVideos(
                    showId,
                    page,
                    currentSeasonNumber,
                    currentEpisodeNumber,
                    UmaProvider.seasonsSeriesMenuParameters,
                    updatePageCallback
                ).getOrThrow()
            )
        } catch (exception: CancellationException) {
            // This catch must come first because CancellationException is itself an Exception, so
            // the generic catch would otherwise turn it into a failed result.
            throw exception
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Which pages of episodes a load asks for, relative to the current one.
     */
    enum class PageLoadType {
        ONLY_CURRENT_PAGE,
        ONLY_NEXT_PAGE,
        ONLY_PREVIOUS_PAGE,
        CURRENT_AND_NEXT_PAGE,
        CURRENT_AND_PREVIOUS_PAGE
    }
}
