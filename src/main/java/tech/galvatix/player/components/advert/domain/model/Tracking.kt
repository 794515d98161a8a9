/*
 * Tracking is a data class, so two entries with equal event and url are equal and share a hash
 * code.
 */
package tech.galvatix.player.components.advert.domain.model

data class Tracking(
    val event: String,
    val url: String
)
