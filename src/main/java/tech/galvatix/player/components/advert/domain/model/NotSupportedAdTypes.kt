package tech.galvatix.player.components.advert.domain.model

/**
 * Error for a VAST ad type that is not supported.
 */
object NotSupportedAdTypes : AdvertError
