package tech.galvatix.player.components.advert.domain.model

/**
 * Interface for VAST response parsing errors.
 */
sealed interface AdvertError
