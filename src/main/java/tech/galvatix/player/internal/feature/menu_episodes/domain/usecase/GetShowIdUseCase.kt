/*
 * Maps the current content id to the id of its show through EpisodeMenuRepository. The names and
 * thumbnail use cases depend on this lookup, so its failure Result reaches them and makes them
 * fail as well.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException
import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetShowIdUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {
    /**
     * Because invoke is declared operator, callers may write getShowIdUseCase() or call invoke()
     * by name.
     */
    suspend operator fun invoke(): Result<Int> =
        try {
            val contentId = getContentIdUseCase.invoke().getOrThrow()
            Result.success(episodeMenuRepository.getCurrentShowId(contentId).getOrThrow())
        } catch (e: CancellationException) {
            // Cancellation must reach the caller's coroutine, so it is not wrapped
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
