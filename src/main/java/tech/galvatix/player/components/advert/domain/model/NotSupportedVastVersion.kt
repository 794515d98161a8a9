/*
 * NotSupportedVastVersion is a singleton AdvertError with no payload; all references are
 * identical.
 */
package tech.galvatix.player.components.advert.domain.model

object NotSupportedVastVersion : AdvertError
