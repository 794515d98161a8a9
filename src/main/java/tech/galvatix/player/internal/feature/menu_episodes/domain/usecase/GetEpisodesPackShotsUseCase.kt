/*
 * Builds the list of episode thumbnails for the current show. It resolves the show id through
 * GetShowIdUseCase, fetches that show's videos, and turns any failure from either step into a
 * failed Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository

internal class GetEpisodesPackShotsUseCase(
    private val tvEpisodesRepository: TvEpisodesRepository,
    private val getShowIdUseCase: GetShowIdUseCase,
) {
    suspend fun invoke(): Result<List<String>> = try {
        val showId = getShowIdUseCase.invoke().getOrThrow()
        val episodesShortDescriptions = tvEpisodesRepository.getVideos(showId).getOrThrow()
        // Episodes with a null thumbnail are skipped, so positions may not match the episode list.
        Result.success(episodesShortDescriptions.mapNotNull { it.thumbnail })
    } catch (e: CancellationException) {
        // Cancellation must reach the caller's coroutine, so it is not wrapped
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
