package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Stateless AdvertError singleton for a linear display failure; every use shares one instance.
 */
internal object LinearDisplayError : AdvertError
