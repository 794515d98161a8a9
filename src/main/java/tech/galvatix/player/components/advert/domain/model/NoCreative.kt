package tech.galvatix.player.components.advert.domain.model

/**
 * VAST NoCreative error.
 * No Linear nodes.
 */
object NoCreative : AdvertError
