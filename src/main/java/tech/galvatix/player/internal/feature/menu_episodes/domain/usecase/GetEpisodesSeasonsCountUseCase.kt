/*
 * Reports how many seasons the current content has. It first resolves the content id, then asks
 * EpisodeMenuRepository for the season count, and returns any failure from either lookup as a
 * failed Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException
import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetEpisodesSeasonsCountUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {
    suspend fun invoke(): Result<Int> =
        try {
            val contentId = getContentIdUseCase.invoke().getOrThrow()
            // getOrThrow turns a failed repository Result into an exception, so both lookups end
            // up in the same catch below.
            Result.success(episodeMenuRepository.getSeasonCount(contentId).getOrThrow())
        } catch (e: CancellationException) {
            // Cancellation must reach the caller's coroutine, so it is not wrapped
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
