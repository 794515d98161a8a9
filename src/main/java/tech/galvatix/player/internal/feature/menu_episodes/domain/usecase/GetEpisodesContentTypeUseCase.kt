/*
 * Resolves the current content id and returns that content's type from the episode menu
 * repository, wrapped in a Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetEpisodesContentTypeUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase
) {

    suspend operator fun invoke() =
        try {
            // getOrThrow turns a failed id lookup into an exception, so the repository is not
            // queried and the catch returns that failure.
            val contentId = getContentIdUseCase().getOrThrow()
            Result.success(value = episodeMenuRepository.getContentType(contentId).getOrThrow())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
}
