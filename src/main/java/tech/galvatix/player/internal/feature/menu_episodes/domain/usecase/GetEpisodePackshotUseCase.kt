/*
 * Resolves the current content id and returns the packshot string the episode menu repository
 * holds for it, as a Result that carries either step's failure.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

/**
 * Возвращает обложку текущего эпизода.
 */
internal class GetEpisodePackshotUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {

    /**
     * Возвращает обложку текущего эпизода.
     */
    suspend operator fun invoke(): Result<String> = try {
        val contentId = getContentIdUseCase().getOrThrow()
        val packshot = episodeMenuRepository.getCurrentPackshot(contentId).getOrThrow()
        Result.success(packshot)
    } catch (e: CancellationException) {
        // Caught ahead of Exception so coroutine cancellation propagates instead of being returned
        // as a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
