package tech.galvatix.player.components.advert.domain.model

/**
 * VAST NoDisplayAds error.
 * No InLine, Wrapper nodes.
 */
object NoDisplayAds : AdvertError
