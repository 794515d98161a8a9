/*
 * Event name and URL pair; as a data class, equal pairs compare equal.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal data class Tracking(val event: String, val url: String)
