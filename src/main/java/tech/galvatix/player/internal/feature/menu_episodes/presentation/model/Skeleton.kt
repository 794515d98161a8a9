package tech.galvatix.player.internal.feature.menu_episodes.presentation.model

/**
 * для обозначения загрузки получения данных (т.е. скелетон)
 */
internal object Skeleton : SeasonsAndEpisodes
