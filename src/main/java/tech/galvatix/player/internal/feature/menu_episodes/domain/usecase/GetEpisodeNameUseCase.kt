/*
 * Builds the display title for the current episode: the repository's title for the resolved
 * content id, or the show name when that title is blank.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository

internal class GetEpisodeNameUseCase(
    private val episodeMenuRepository: EpisodeMenuRepository,
    private val getEpisodeShowNameUseCase: GetEpisodeShowNameUseCase,
    private val getContentIdUseCase: GetUmaContentIdUseCase,
) {

    suspend operator fun invoke(): Result<String> = try {
        val contentId = getContentIdUseCase().getOrThrow()
        var title: String = episodeMenuRepository.getCurrentTitle(contentId).getOrThrow()
        // The show name is requested even when a title exists, so its failure fails the whole
        // call.
        val showName = getEpisodeShowNameUseCase().getOrThrow()
        // Без собственного названия эпизода используется название шоу
        if (title.isBlank()) {
            title = showName
        }
        // A whitespace-only title like "  " counts as blank here.
        Result.success(title)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
