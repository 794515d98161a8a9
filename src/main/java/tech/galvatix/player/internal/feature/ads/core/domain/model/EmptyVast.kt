package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Represents the error when no Ad is loaded.
 */
internal object EmptyVast : AdvertError
