package tech.galvatix.player.components.advert.domain.model

/** Error for a failed validation. */
object ValidationError: AdvertError
