package tech.galvatix.player.internal.feature.menu_episodes.presentation.model

/**
 * Представление серии
 *
 * @param id - id контента
 * @param title - название серии
 * @param description - краткое описание серии
 * @param urlPackShot - ссылка на изображение
 * @param episodeNumber - номер серии
 * @param seasonNumber - номер сезона в котором находится серия
 * @param contentCategory - возрастная категория контента
 */
internal data class Episode(
    val id: String?,
    val title: String?,
    val description: String?,
    val urlPackShot: String?,
    val episodeNumber: Int,
    val seasonNumber: Int,
    val contentCategory: Int?
) : SeasonsAndEpisodes
