/*
 * Fetches the current episode's description from the episode menu repository, keyed by the content
 * id that is resolved first.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

/**
 * Возвращает описание текущего эпизода.
 */
internal class GetEpisodeDescriptionUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {

    /**
     * Any Exception from either step, including failures unwrapped by getOrThrow, becomes
     * Result.failure; only cancellation is rethrown, and non-Exception throwables pass through
     * unchanged.
     */
    suspend operator fun invoke(): Result<String> = try {
        val contentId = getContentIdUseCase().getOrThrow()
        val description = episodeMenuRepository.getCurrentDescription(contentId).getOrThrow()
        Result.success(description)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
