/*
 * Resolves the current content id, then asks the episode menu repository for that content's
 * current episode number, returning any failure as a Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

/**
 * Возвращает номер текущего эпизода.
 */
internal class GetCurrentEpisodeNumberUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {

    /**
     * Возвращает номер текущего эпизода.
     */
    suspend operator fun invoke(): Result<Int> = try {
        val contentId = getContentIdUseCase().getOrThrow()
        val episodeNumber = episodeMenuRepository.getCurrentEpisodeNumber(contentId).getOrThrow()
        Result.success(episodeNumber)
    } catch (e: CancellationException) {
        // Rethrown first because it is itself an Exception; the later catch would otherwise turn
        // coroutine cancellation into a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
