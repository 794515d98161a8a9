/*
 * Returns the episode count from the episode menu repository as a Result, either for the current
 * content id or for a caller-supplied one; both overloads catch failures the same way and rethrow
 * cancellation.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetEpisodesCountUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase
) {

    suspend operator fun invoke() =
        try {
            val contentId = getContentIdUseCase().getOrThrow()
            Result.success(value = episodeMenuRepository.getEpisodesCount(contentId).getOrThrow())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    /**
     * Uses the given id as is and skips the lookup, passing it straight to the repository without
     * checks.
     */
    suspend operator fun invoke(umaContentId: String) =
        try {
            Result.success(value = episodeMenuRepository.getEpisodesCount(umaContentId).getOrThrow())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(exception = e)
        }
}
