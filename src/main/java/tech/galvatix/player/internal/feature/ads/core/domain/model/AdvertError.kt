package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Interface for VAST response parsing errors.
 */
internal sealed interface AdvertError
