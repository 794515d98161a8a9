/*
 * Looks up the current content id, then reads that content's current season number from the
 * episode menu repository, wrapping the outcome in a Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

/**
 * Возвращает номер текущего сезона.
 */
internal class GetCurrentSeasonNumberUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {

    /**
     * Возвращает номер текущего сезона.
     */
    suspend operator fun invoke(): Result<Int> = try {
        // getOrThrow turns a failed content id lookup into an exception, so the repository is
        // skipped and the generic catch returns the failure.
        val contentId = getContentIdUseCase().getOrThrow()
        val seasonNumber = episodeMenuRepository.getCurrentSeasonNumber(contentId).getOrThrow()
        Result.success(seasonNumber)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
