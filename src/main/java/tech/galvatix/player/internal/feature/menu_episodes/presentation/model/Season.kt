package tech.galvatix.player.internal.feature.menu_episodes.presentation.model

/**
 * Представление сезона
 *
 * @param seasonNumber - номер сезона
 * @param totalSeasonCount - общее количество сезонов
 * @param episodesCount - общее количество серий в сезоне
 */
internal data class Season(
    val seasonNumber: Int,
    val totalSeasonCount: Int,
    val episodesCount: Int
) : SeasonsAndEpisodes
