/*
 * Holds the ad system's content text and an optional version string.
 */
package tech.galvatix.player.components.advert.domain.model

class AdSystem(
    val version: String?,
    val content: String,
)
