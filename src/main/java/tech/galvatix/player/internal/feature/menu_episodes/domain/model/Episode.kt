/*
 * Holds one episode's display data; text fields may be null, episode and season numbers cannot.
 */
package tech.galvatix.player.internal.feature.menu_episodes.domain.model

internal data class Episode(
    val id: String?,
    val title: String?,
    val description: String?,
    val urlPackShot: String?,
    val episodeNumber: Int,
    val seasonNumber: Int
)
