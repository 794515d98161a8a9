/*
 * Resolves the current content id, then fetches that content's show name from the episode menu
 * repository, returning the name wrapped in a Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetEpisodeShowNameUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase
) {

    suspend operator fun invoke() =
        try {
            val contentId = getContentIdUseCase().getOrThrow()
            Result.success(value = episodeMenuRepository.getCurrentShowName(contentId).getOrThrow())
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a failed
            // Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
}
