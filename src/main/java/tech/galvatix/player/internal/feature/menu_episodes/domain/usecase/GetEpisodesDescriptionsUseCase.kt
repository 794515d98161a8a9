/*
 * Resolves the show id, loads that show's videos from the TV episodes repository and returns their
 * descriptions as a list wrapped in a Result.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.usecase

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository

class GetEpisodesDescriptionsUseCase(
    private val tvEpisodesRepository: TvEpisodesRepository,
    private val getShowIdUseCase: GetShowIdUseCase,

) {
    suspend operator fun invoke() =
        try {
            val showID = getShowIdUseCase().getOrThrow()
            val list = tvEpisodesRepository.getVideos(showID).getOrThrow()
            // Null descriptions are dropped, so three videos with one null description give two
            // strings.
            val descriptions = list.mapNotNull { videoInfoModel ->
                videoInfoModel.description
            }
            Result.success(value = descriptions)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
}
