package tech.galvatix.player.internal.feature.menu_episodes.presentation.model

/**
 * Sealed класс представления сериалов
 *
 * @see Season
 * @see Episode
 */
internal sealed interface SeasonsAndEpisodes
