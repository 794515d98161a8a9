/*
 * Turns API episode models into the flat list of season headers and episodes shown in the episode
 * menu. The seasoned variant walks the episodes in their given order and inserts a Season header
 * whenever the season number changes. It suspends once per header to fetch that season's episode
 * count. Both variants fall back to the current episode alone when the input is null or empty; the
 * variant without seasons adds it only if it is non-null.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeApiModel
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesCountUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Episode
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Season
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.SeasonsAndEpisodes

internal suspend fun createAnotherEpisodesList(
    currentEpisode: Episode,
    episodes: List<TvEpisodeApiModel>?,
    seasonsCount: Int,
    getEpisodesCountUseCase: GetEpisodesCountUseCase,
): List<SeasonsAndEpisodes> {
    val list = mutableListOf<SeasonsAndEpisodes>()
    if (!episodes.isNullOrEmpty()) {
        // Starting at 0 means the first episode gets a header unless its season is 0, which is
        // also what a missing season becomes. For example, seasons 1,1,2 give Season(1), ep, ep,
        // Season(2), ep.
        var previousSeasonNumber = 0

        episodes.forEach { episodeApiModel ->
            val episode = episodeApiModel.toEpisode()
            // Headers depend on input order: seasons 1,2,1 would produce two headers for season 1.
            previousSeasonNumber = list.addEpisode(
                episode,
                previousSeasonNumber,
                seasonsCount,
                getEpisodesCountUseCase,
            )
        }
    } else {
        list.add(currentEpisode)
    }
    return list
}

internal fun createAnotherEpisodesListWithoutSeasons(
    currentEpisode: Episode?,
    episodes: List<TvEpisodeApiModel>?,
): List<SeasonsAndEpisodes> {
    val list = mutableListOf<SeasonsAndEpisodes>()
    if (!episodes.isNullOrEmpty()) {
        episodes.forEach { episodeApiModel ->
            val episode = episodeApiModel.toEpisode()
            list.add(episode)
        }
    } else {
        currentEpisode?.let { list.add(it) }
    }
    return list
}

/**
 * Null strings become empty strings and null numbers become 0, while contentCategory stays null.
 */
private fun TvEpisodeApiModel.toEpisode(): Episode {
    return Episode(
        id = this.id ?: "",
        title = this.titleForCard ?: "",
        description = this.description ?: "",
        urlPackShot = this.thumbnail ?: "",
        episodeNumber = this.episode ?: 0,
        seasonNumber = this.season ?: 0,
        contentCategory = this.type?.id,
    )
}

private suspend fun MutableList<SeasonsAndEpisodes>.addEpisode(
    episode: Episode,
    previousSeasonNumber: Int,
    seasonsCount: Int,
    getEpisodesCountUseCase: GetEpisodesCountUseCase,
): Int {
    // A failed count lookup, or an episode with no id, yields a header with an episode count of 0.
    if (episode.seasonNumber != previousSeasonNumber) {
        // Перед первым эпизодом нового сезона добавляется заголовок сезона
        val episodesCount = getEpisodesCountUseCase(episode.id ?: "")
            .getOrNull()
            ?: 0
        add(Season(episode.seasonNumber, seasonsCount, episodesCount))
    }
    add(episode)
    // The returned season is fed back in as previousSeasonNumber for the next episode.
    return episode.seasonNumber
}
