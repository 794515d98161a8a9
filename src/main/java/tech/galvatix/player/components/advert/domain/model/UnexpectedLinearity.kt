package tech.galvatix.player.components.advert.domain.model

/** Error for an unexpected linearity. */
object UnexpectedLinearity: AdvertError
